/*
 * Builds an M3UPlaylist from an M3U text stream, keeping only the entries of the sixth distinct
 * group title plus ungrouped entries whose text carries an MK marker. The whole stream is read
 * into one string and cut at every "#EXTINF:" tag, so each piece holds one entry's attributes,
 * name and URL. A first pass fills mylist with the group titles of .ts or .m3u8 entries, and a
 * second pass tests each piece against mylist.get(5) or the MK markers and turns the kept pieces
 * into items with a URL and a cleaned name. Separating the attributes from the rest and reading
 * the group title are left to M3UParserUniverzal.podijeli and nazivGrupe.
 */
package com.telredor.iptve.iptve;

import android.util.Log;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class M3UParserUniverzalGrupa6 { 
   
	private static final String EXT_M3U = "#EXTM3U";
    private static final String EXT_PLAYLIST_NAME = "#PLAYLIST";
    /**
     * The split token; because the colon is part of it, each piece starts right after it with the
     * duration, as in "-1 tvg-logo=...".
     */
    private static final String EXT_INF = "#EXTINF:";
    private static final String EXT_GROUP = "group-title";
    /**
     * Only its presence is tested, to pick between two extraction branches that do the same work;
     * the logo value itself is never read or stored.
     */
    private static final String EXT_LOGO = "tvg-logo";
    private static final String EXT_URL = "http";
    private static final String EXT_URLS = "https://";
    private static final String EXT_ID = "tvg-name";
    private static final String EXT_PLUGIN = "plugin";
    // Log tags
    private static final String TAGURL = "Link";
    private static final String TAGIME = "Ime";
    private static final String TAGGRUPA = "Grupa";
    private static final String TAGLOGO = "Logo";
    private static final String TAGBROJAC = "Brojac";
    
    private static final String EXT_JEDAN = "-1";
	    
    int counter = 0;
    boolean postavi1, postavi2;
    String[] result;
    
    String group2 = "jabo";
    
    String group;
    String group1;
    String grupa3;

    // distinct group titles in playlist order
    ArrayList<String> mylist = new ArrayList<String>();
    
	public String convertStreamToString(InputStream is) {
        // The "\\A" delimiter only matches at the start of input, so the single token next()
        // returns is the whole stream up to its end.
        Scanner s = new Scanner(is).useDelimiter("\\A");
        try {
            String ss = s.next();
               return ss;
        }  catch (NoSuchElementException e) {
            return "";
        }
    }

    public M3UPlaylist parseFile(InputStream fis) throws FileNotFoundException {
    	
        // Must run before the first pass; without it a second call on the same instance would keep
        // the earlier file's groups at the front, and get(5) would name a different group.
        mylist.clear();
        postavi1 = true;
        postavi2 = false;
    	    	 
        String fileToString = convertStreamToString(fis);
        // split drops trailing empty strings, and the text before the first tag becomes myArray[0]
        // and goes through both passes like any entry. For "#EXTM3U\n#EXTINF:-1 a,b\n#EXTINF:-1
        // c,d" the pieces are "#EXTM3U\n", "-1 a,b\n" and "-1 c,d".
        String[] myArray = fileToString.split(EXT_INF);
        
        M3UPlaylist m3UPlaylist = new M3UPlaylist();
        List<M3UItem> playlistItems = new ArrayList<M3UItem>();
        String tempVal;
                        
        // first pass: collect the group titles of stream entries
        for (int i = 0; i < myArray.length; i++) {
             tempVal = myArray[i];
            if(tempVal != null){
                // Only pieces with a stream extension contribute titles, so a group whose entries
                // all lack ".ts" and ".m3u8" is not counted and does not move the sixth position,
                // while the second pass has no such extension test.
                if (tempVal.contains(EXT_URL) && (tempVal.contains(".ts") || tempVal.contains(".m3u8"))) {
 
                    M3UItem playlistItem = new M3UItem();
                    // tempStr[0] holds the attributes before the first comma outside quotes.
                    // tempStr[1] holds the name and URL after it, so a comma in the name or URL
                    // stays in tempStr[1].
                    String[] tempStr = M3UParserUniverzal.podijeli(tempVal);
                    if (tempStr[0].contains(EXT_GROUP)) {
                        // Only the quoted group-title value is taken, without the quotes.
                        // For example, ` tvg-logo="a" group-title="News"` gives "News", and
                        // attributes after the closing quote are dropped.
                        group = M3UParserUniverzal.nazivGrupe(tempStr[0]);
                        
                        // The contains test keeps titles distinct, so indexes follow first
                        // appearance: with titles News, News, Sport, Film, Kids, Music, Docs the
                        // list is six long and get(5) is Docs.
                        if(!mylist.contains(group)) {
                    		mylist.add(group);
                    		Log.i("Grupa", group);
                        }
                        	
                        playlistItem.setItemGroup(group);
                    }
                }
            }
          
            
        }
                
        // second pass: keep entries of the sixth group and untagged MK channels
        for (int i = 0; i < myArray.length; i++) {
            tempVal = myArray[i];
            if(tempVal != null){
                // Any piece containing "http" anywhere is considered here, so an entry of the
                // sixth group is kept even without a .ts or .m3u8 link.
                if (tempVal.contains(EXT_URL)) {
                    M3UItem playlistItem = new M3UItem();
                    String[] tempStr = M3UParserUniverzal.podijeli(tempVal);
               
                    // The size check guards get(5). With fewer than six groups, no grouped entry
                    // is kept. The match is an exact test on the group-title value, so a group
                    // whose title contains the sixth group's name, or an attribute holding that
                    // text, does not match.
                    if (tempStr[0].contains(EXT_GROUP) && mylist.size() > 5 && M3UParserUniverzal.nazivGrupe(tempStr[0]).equals(mylist.get(5))) {
                    		// In this pass only the URL and name are set on the item; its group is
                    		// not set even though the group was just matched.
                    		if ((tempStr[0].contains(EXT_LOGO))) {
                    		// Any exception inside, such as a split with no tempStr[1], is logged
                    		// and swallowed, and the item is still added after the try with
                    		// whatever fields were set before the failure.
                    		try {	
                            //tempStr[1] je Link Ime + logo od playlist
                            if (tempStr[1].contains(EXT_URL)) {
                           
                                String itemUrl = tempStr[1].substring(tempStr[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                playlistItem.setItemUrl(itemUrl);
                                Log.i(TAGURL, itemUrl);
                                String itemName = tempStr[1].substring(0, tempStr[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]","").replace( "[/COLOR]","").replace("[COLOR red]","")
                                		.replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","")
                                		.replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
                                		.replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                playlistItem.setItemName(itemName);
                                Log.i(TAGIME, itemName);
                            }
                            
                            if (tempStr[1].contains(EXT_URLS)) {
                            	String itemUrl = tempStr[1].substring(tempStr[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                                playlistItem.setItemUrl(itemUrl);
                                Log.i(TAGURL, itemUrl);
                                String itemName = tempStr[1].substring(0, tempStr[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]","").replace( "[/COLOR]","").replace("[COLOR red]","")
                                		.replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","")
                                		.replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
                                		.replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                playlistItem.setItemName(itemName);
                                Log.i(TAGIME, itemName);
                            }
                            
                        } //try
                        catch (Exception e) {
                            // fillInStackTrace returns the same exception, so the logged text is
                            // its toString, the class name and message.
                            Log.e("Google", "Error: " + e.fillInStackTrace());
                        }
                    	playlistItems.add(playlistItem);
                		}
                    	// The exact opposite of the logo test above, so exactly one of the two
                    	// branches runs and adds the item, using the same steps.
                    	if(!(tempStr[0].contains(EXT_LOGO))) {
                    	try {	
                            //tempStr[1] je Link Ime i bez logo od playlist
                            if (tempStr[1].contains(EXT_URL)) {
                           
                                String itemUrl = tempStr[1].substring(tempStr[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
                                playlistItem.setItemUrl(itemUrl);
                                Log.i(TAGURL, itemUrl);
                                String itemName = tempStr[1].substring(0, tempStr[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]","").replace( "[/COLOR]","").replace("[COLOR red]","")
                                		.replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","")
                                		.replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
                                		.replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                                playlistItem.setItemName(itemName);
                                Log.i(TAGIME, itemName);
                            }
                            
                          if (tempStr[1].contains(EXT_URLS)) {
                          	String itemUrl = tempStr[1].substring(tempStr[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
                              playlistItem.setItemUrl(itemUrl);
                              Log.i(TAGURL, itemUrl);
                              String itemName = tempStr[1].substring(0, tempStr[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]","").replace( "[/COLOR]","").replace("[COLOR red]","")
                              		.replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","")
                              		.replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
                              		.replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
                              playlistItem.setItemName(itemName);
                              Log.i(TAGIME, itemName);
                          }
                          
                      } //try
                      catch (Exception e) {
                          Log.e("Google", "Error: " + e.fillInStackTrace());
                      }
                  	playlistItems.add(playlistItem);
              		}
                    }
                    // entries without group-title whose name marks an MK channel
                    if (tempStr.length > 1 && !(tempStr[0].contains(EXT_GROUP)) && (tempStr[1].contains("MK_") || tempStr[1].contains("MK:") || tempStr[1].contains("MKD") || tempStr[1].contains(" MK") || tempStr[1].contains("(MK)"))) {
                    	// As in the grouped branch, the logo test only chooses between two
                    	// identical extractions, and a failure inside still leaves the item added.
                    	if ((tempStr[0].contains(EXT_LOGO))) {
	                    	try {
	                            //tempStr[1] je Link Ime + logo od playlist
	                            if (tempStr[1].contains(EXT_URL)) {
	                           
	                                String itemUrl = tempStr[1].substring(tempStr[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
	                                playlistItem.setItemUrl(itemUrl);
	                                Log.i(TAGURL, itemUrl);
	                                String itemName = tempStr[1].substring(0, tempStr[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]","").replace( "[/COLOR]","").replace("[COLOR red]","")
	                                		.replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","")
	                                		.replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
	                                		.replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
	                                playlistItem.setItemName(itemName);
	                                Log.i(TAGIME, itemName);
	                            }
	                 		
	                 		if (tempStr[1].contains(EXT_URLS)) {
	                 			String itemUrl = tempStr[1].substring(tempStr[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
	                             playlistItem.setItemUrl(itemUrl);
	                             Log.i(TAGURL, itemUrl);
	                             String itemName = tempStr[1].substring(0, tempStr[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]","").replace( "[/COLOR]","").replace("[COLOR red]","")
	                             		.replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","")
	                             		.replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
	                             		.replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
	                             playlistItem.setItemName(itemName);
	                             Log.i(TAGIME, itemName);
	                         }
	                     } //try
	                     catch (Exception e) {
	                         Log.e("Google", "Error: " + e.fillInStackTrace());
	                     }
                    	playlistItems.add(playlistItem);
                    	}
                		// The complement of the logo test above, so one branch adds the item.
                		if(!(tempStr[0].contains(EXT_LOGO))) {
	                		try {	
	                               //tempStr[1] je Link Ime i bez logo od playlist
	                               if (tempStr[1].contains(EXT_URL)) {
	                              
	                                   String itemUrl = tempStr[1].substring(tempStr[1].indexOf(EXT_URL)).replace("\n", "").replace("\r", "");
	                                   playlistItem.setItemUrl(itemUrl);
	                                   Log.i(TAGURL, itemUrl);
	                                   String itemName = tempStr[1].substring(0, tempStr[1].indexOf(EXT_URL)).replace("\n", "").replace("[COLOR teal]","").replace( "[/COLOR]","").replace("[COLOR red]","")
	                                   		.replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","")
	                                   		.replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
	                                   		.replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
	                                   playlistItem.setItemName(itemName);
	                                   Log.i(TAGIME, itemName);
	                               }
	                    		
	                    		if (tempStr[1].contains(EXT_URLS)) {
	                    			String itemUrl = tempStr[1].substring(tempStr[1].indexOf(EXT_URLS)).replace("\n", "").replace("\r", "");
	                                playlistItem.setItemUrl(itemUrl);
	                                Log.i(TAGURL, itemUrl);
	                                String itemName = tempStr[1].substring(0, tempStr[1].indexOf(EXT_URLS)).replace("\n", "").replace("[COLOR teal]","").replace( "[/COLOR]","").replace("[COLOR red]","")
	                                		.replace("[COLOR magenta]","").replace("[COLOR gold]","").replace("Test>","").replace("[COLOR orange]","").replace("[COLOR purple]","")
	                                		.replace("[COLOR green]","").replace("[COLOR yellow]","").replace("[COLOR lime]","").replace("[COLOR lightyellow]","")
	                                		.replace("[COLOR pink]","").replace("[COLOR tan]","").replace("plugin://plugin.video.f4mTester/?streamtype=TSDOWNLOADER&url=","").replace("plugin://","");
	                                playlistItem.setItemName(itemName);
	                                Log.i(TAGIME, itemName);
	                            }
	                  			   } //try
	                            catch (Exception e) {
	                                Log.e("Google", "Error: " + e.fillInStackTrace());
	                            }
	                    		playlistItems.add(playlistItem);
                    		}
                    }
 
                }
            }
        }
        // Items keep playlist order because both kinds of kept entry are added in the same single
        // pass over myArray.
        m3UPlaylist.setPlaylistItems(playlistItems);
        return m3UPlaylist;
    }
  
}
