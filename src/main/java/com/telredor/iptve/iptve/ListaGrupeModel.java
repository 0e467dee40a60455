/*
 * Plain holder for a list of M3UPlaylist objects, reachable through a public field and through
 * package-private accessors.
 */
package com.telredor.iptve.iptve;

import java.util.List;

public class ListaGrupeModel {
    public List<M3UPlaylist> playlistgrupe;

    List<M3UPlaylist> getPlaylistGrupe() {
        return playlistgrupe;
    }

    void setPlaylistGrupe(List<M3UPlaylist> playlistgrupe) {

        this.playlistgrupe = playlistgrupe;
    }
}
