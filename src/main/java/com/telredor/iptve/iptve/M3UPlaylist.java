/*
 * Holds one playlist's channels: setPlaylistItems replaces the held list reference and
 * getPlaylistItems returns that same list, so callers share it.
 */
package com.telredor.iptve.iptve;

import java.util.ArrayList;
import java.util.List;

/**
 * The channels of one parsed playlist. A new playlist holds an empty list, so an unparsed one
 * shows no channels.
 */
public class M3UPlaylist {
    private List<M3UItem> playlistItems = new ArrayList<>();

    public List<M3UItem> getPlaylistItems() {
        return playlistItems;
    }

    public void setPlaylistItems(List<M3UItem> playlistItems) {
        this.playlistItems = playlistItems;
    }
}
