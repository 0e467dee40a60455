/*
 * Shows a list of M3UItem channels in a RecyclerView and handles what the user does with each row.
 * update hands in the list, and onCreateViewHolder picks a row layout from a saved "grid" flag.
 * ItemHolder binds a row's name and icon, and on tap opens a dialog for choosing a player. On long
 * press it opens a menu that either removes the channel from the favourites list selected by
 * GrupeActivity.lista, saving that list as JSON, or fills the next of four multistream slots.
 * Those slots live in both "shared preferences" and static fields of GrupeActivity. The shared
 * Filter narrows the shown list by name while mItemFull keeps the whole one.
 */
package com.telredor.iptve.iptve;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.PinkiePie;
import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Rows are read from mItem by adapter position, both when binding and when a click handler runs.
 * mItem must therefore match what the RecyclerView currently shows.
 */
public class FavoritAdapter extends RecyclerView.Adapter<FavoritAdapter.ItemHolder> implements Filterable{

    Context mContext;
    /**
     * Holds the letter drawable built by the most recent bind; each call to ItemHolder.update
     * overwrites it before using it.
     */
    private TextDrawable textDrawable;
    /**
     * Rows shown now. After update it is the same object as mItemFull; after filtering it is the
     * filter's own new list, so the two diverge.
     */
    private List<M3UItem> mItem = new ArrayList<>();
    LayoutInflater mInflater;
    /**
     * The source list for the filter. It is set in update to the list passed there, so it keeps
     * the whole list while the filter narrows mItem.
     */
    private List<M3UItem> mItemFull = new ArrayList<>();
    SharedPreferences prefs;
    /**
     * Supplies a random colour from the material palette for each letter placeholder.
     */
    private final ColorGenerator generator = ColorGenerator.Companion.getMATERIAL();

    /**
     * Cached copy of the saved layout choice. It is refreshed every time a holder is created, so a
     * changed setting only affects holders made afterwards.
     */
    boolean grid;


    /**
     * Only keeps the context and its inflater; the adapter has no rows until update is called.
     */
    public FavoritAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Returns the single Filter field, so every search runs against the same mItemFull.
     */
    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public int getItemCount() {
        // A null list, which update allows, counts as zero rows rather than throwing.
        return mItem == null ? 0 : mItem.size();
    }
    @Override
    public int getItemViewType(int position) {
        // There is only one view type, so list and grid rows are not told apart here; the layout
        // is chosen only when a holder is created.
        return 0;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // A null entry is skipped, leaving whatever the recycled holder showed before.
        M3UItem current = mItem.get(position);
        if (current != null)
            holder.update(current);
    }


    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Reads the "grid" flag from the "save" preferences on each creation: false or missing
        // gives item_playlist, true gives item_playlist2.
        prefs = mContext.getSharedPreferences("save", Context.MODE_PRIVATE);
        grid = prefs.getBoolean("grid", false);

        if(!grid){
            view= mInflater.inflate(R.layout.item_playlist, parent, false);
            return new ItemHolder(view);
        }
        else{
            view= mInflater.inflate(R.layout.item_playlist2, parent, false);
            return new ItemHolder(view);
        }

    }

    /**
     * Sets both the shown list and the filter source to the same list object without notifying the
     * RecyclerView, so the caller must refresh it. With null, mItem becomes null (zero rows) while
     * mItemFull becomes an empty list so the filter can still iterate.
     */
    void update(List<M3UItem> item) {
        mItem = item;
        mItemFull = item == null ? new ArrayList<M3UItem>() : item;
    }




    /**
     * One row's views and click handling. Its handlers look up the item through getLayoutPosition
     * in the outer mItem, so they act on whatever list the adapter holds at click time.
     */
    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView name;
        ImageView cImg;
        SharedPreferences sharedPreferences;
        final PackageManager pm = mContext.getPackageManager();
        /**
         * One editor per holder on the "shared preferences" file. Favourite removal writes through
         * it and commits synchronously.
         */
        SharedPreferences.Editor editor = mContext.getSharedPreferences("shared preferences", Context.MODE_PRIVATE).edit();
        /**
         * position, imm and link are set when the row is tapped or long-pressed. They are read
         * later by the dialog listeners, which run after the dialog's choice is made.
         */
        int position;
        M3UItem imm;
        String link;
        /**
         * Slot names shown in the multistream dialog, filled by pokazimultistrim just before it
         * builds its text.
         */
        String ime1,ime2,ime3, ime4;
        String pokaznoime;

        /**
         * Reads the shared preferences once and registers this holder as both tap and long-press
         * listener on the whole row.
         */
        ItemHolder(View itemView) {
            super(itemView);
            this.sharedPreferences = mContext.getSharedPreferences("shared preferences", Context.MODE_PRIVATE);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            name = itemView.findViewById(R.id.item_name);
            cImg = itemView.findViewById(R.id.cimg);
        }

        /**
         * Asks the package manager for the named package. The lookup throws NameNotFoundException
         * when it is absent, which is turned into false.
         */
        private boolean appInstalledOrNot(String uri) {
            PackageManager pm = mContext.getPackageManager();
            try {
                pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
            }
            return false;
        }




        /**
         * Empties all four multistream slots in both places they live: the stored preferences,
         * written asynchronously with apply, and the static fields in GrupeActivity.
         */
        public void clear(){
            SharedPreferences.Editor editor2 = mContext.getSharedPreferences("shared preferences", Context.MODE_PRIVATE).edit();
            editor2.putString("multiname1", "");
            editor2.putString("multiurl1", "");
            editor2.putString("multiname2", "");
            editor2.putString("multiurl2", "");
            editor2.putString("multiname3", "");
            editor2.putString("multiurl3", "");
            editor2.putString("multiname4", "");
            editor2.putString("multiurl4", "");
            editor2.apply();

            // Resetting the counter to 1 makes the next "Add to multistream" fill slot 1 again.
            GrupeActivity.multistreambroj = 1;
            GrupeActivity.multiname1 = "";
            GrupeActivity.multiurl1 = "";
            GrupeActivity.multiname2= "";
            GrupeActivity.multiurl2= "";
            GrupeActivity.multiname3= "";
            GrupeActivity.multiurl3= "";
            GrupeActivity.multiname4= "";
            GrupeActivity.multiurl4= "";
        }

       /**
        * Stores the clicked row's name and URL as slot 1, both in preferences and in
        * GrupeActivity's fields, then advances the counter. dodaj2 to dodaj4 repeat this for slots
        * 2 to 4.
        */
       public void dodaj1() {
            int position = getLayoutPosition();
            M3UItem imm = mItem.get(position);
            String ime1 = imm.getItemName();
            String url1 = imm.getItemUrl();



            SharedPreferences.Editor editor = mContext.getSharedPreferences("shared preferences", Context.MODE_PRIVATE).edit();
            editor.putString("multiname1", ime1);
            editor.putString("multiurl1", url1);
            editor.apply();
           // Counter value N means slot N is the next to fill, so after slot 1 it becomes 2.
           GrupeActivity.multistreambroj = 2;
           GrupeActivity.multiname1 = ime1;
           GrupeActivity.multiurl1 = url1;


        }
        /**
         * Same as dodaj1 but for slot 2; the counter moves on to 3.
         */
        public void dodaj2() {
            int position = getLayoutPosition();
            M3UItem imm = mItem.get(position);
            String ime1 = imm.getItemName();
            String url1 = imm.getItemUrl();

            SharedPreferences.Editor editor = mContext.getSharedPreferences("shared preferences", Context.MODE_PRIVATE).edit();
            editor.putString("multiname2", ime1);
            editor.putString("multiurl2", url1);


            editor.apply();
            GrupeActivity.multistreambroj = 3;
            GrupeActivity.multiname2 = ime1;
            GrupeActivity.multiurl2 = url1;
        }
        /**
         * Fills slot 3 and moves the counter to 4.
         */
        public void dodaj3() {
            int position = getLayoutPosition();
            M3UItem imm = mItem.get(position);
            String ime1 = imm.getItemName();
            String url1 = imm.getItemUrl();

            SharedPreferences.Editor editor = mContext.getSharedPreferences("shared preferences", Context.MODE_PRIVATE).edit();
            editor.putString("multiname3", ime1);
            editor.putString("multiurl3", url1);
            editor.apply();
            GrupeActivity.multistreambroj = 4;
            GrupeActivity.multiname3 = ime1;
            GrupeActivity.multiurl3 = url1;
        }
        /**
         * Fills slot 4 and moves the counter to 5.
         */
        public void dodaj4() {
            int position = getLayoutPosition();
            M3UItem imm = mItem.get(position);
            String ime1 = imm.getItemName();
            String url1 = imm.getItemUrl();

            SharedPreferences.Editor editor = mContext.getSharedPreferences("shared preferences", Context.MODE_PRIVATE).edit();
            editor.putString("multiname4", ime1);
            editor.putString("multiurl4", url1);
            editor.apply();
            // At 5 all four slots are full. The chain in pokaziizbornik then calls no dodaj
            // method, so further adds change nothing until clear resets the counter.
            GrupeActivity.multistreambroj = 5;
            GrupeActivity.multiname4 = ime1;
            GrupeActivity.multiurl4 = url1;
        }

/**
 * Opens a player chooser for the tapped row. Only the code that builds and shows the dialog is
 * inside the try. The choice listeners run later, outside it, so exceptions thrown there are not
 * caught here.
 */
@Override
        public void onClick(View v) {
      PinkiePie.DianePie();
            try {
                // getLayoutPosition returns -1 when the holder is no longer laid out. mItem.get
                // then throws, the catch ignores it, and no dialog appears.
                position = getLayoutPosition();
                imm = mItem.get(position);
                link = imm.getItemUrl();


                // Names containing "MAC" get a one-entry chooser that hands the item to a separate
                // external app. All other names get the list of video players below.
                if (imm.getItemName().contains("MAC")) {
                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext);
                    mBuilder.setTitle("Choose Player");
                    String[] listItems = new String[]{"Kshaw "};
                    mBuilder.setItems(listItems, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // The dialog's only entry has index 0. If the target package is
                            // installed it is started directly; otherwise its store page is
                            // opened.
                            if (which == 0) {
                                if (appInstalledOrNot("com.stoysh.stoyshstalk")) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                                        GrupeActivity.player = true;
                                        // An explicit component names the exact activity in the
                                        // other package, so no chooser is shown.
                                        intent.setComponent(new ComponentName("com.stoysh.stoyshstalk", "com.stoysh.stoyshstalk.ServerGenresItemActivity"));
                                        // Takes characters 18 and 19 of the name, for example "ab"
                                        // from a name whose 19th and 20th characters are "ab". A
                                        // name shorter than 20 characters is passed whole.
                                        intent.putExtra("name", PlaylistAdapter.macLabel(imm.getItemName()));
                                        // "token1" carries the item URL unchanged.
                                        intent.putExtra("token1", link);
                                        // "token2" is the name with "MAC" and every space removed:
                                        // for example, "MAC 00:1A" becomes "00:1A".
                                        intent.putExtra("token2", imm.getItemName().replace("MAC", "").replace(" ", ""));



                                        Log.e("Goo", PlaylistAdapter.macLabel(imm.getItemName()));
                                        Log.e("Goo", "*" + link + "*");
                                        Log.e("Goo", "*" + imm.getItemName().replace("MAC", "").replace(" ", "") + "*");

                                        // Sets GrupeActivity.player before starting, as every
                                        // player branch here does, so that state is already set
                                        // when the other activity opens.
                                        mContext.startActivity(intent);
                                        Calendar myAlarmDate = Calendar.getInstance();
                                        myAlarmDate.set(Calendar.HOUR_OF_DAY, 3);
                                        myAlarmDate.set(Calendar.MINUTE, 15);
                                        myAlarmDate.set(Calendar.SECOND, 0);
                                    }
                                } else {
                                    // Tries the store app's market: link first. If no activity can
                                    // handle it, ActivityNotFoundException is caught and the same
                                    // page is opened as a web link instead.
                                    try {
                                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.stoysh.stoyshstalk")));
                                    } catch (android.content.ActivityNotFoundException anfe) {
                                        mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("https://play.google.com/store/apps/details?id=com.stoysh.stoyshstalk")));
                                    }

                                }
                            }
                        }
                    });

                    AlertDialog mDialog = mBuilder.create();
                    mDialog.show();

                } else {
                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext);
                    mBuilder.setTitle("Choose Player");
                    // Indexes 0 to 7 each match a case below. The ninth entry, a usage hint, has
                    // no case, so choosing it only closes the dialog.
                    String[] listItems = new String[]{"Exo player (internal)",
                            "Vlc player ", "Mx player ", "GOM Player", "PLAYit ", "aPlayer ", "KMPlayer ", "BSPlayer ", "(Long press - Favotites or Multi stream)"};
                    mBuilder.setItems(listItems, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    // Index 0 plays inside this app, passing the item as the
                                    // "Name" and "Url" extras.
                                    Intent intent = new Intent(mContext, playerExo.class);
                                    GrupeActivity.player = true;
                                    intent.putExtra("Name", imm.getItemName());
                                    intent.putExtra("Url", imm.getItemUrl());
                                    Log.e("Google", imm.getItemUrl());
                                    mContext.startActivity(intent);
                                    break;
                                case 1:

                                    if (appInstalledOrNot("org.videolan.vlc")) {
                                        Intent intent2 = new Intent(Intent.ACTION_VIEW);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                                            GrupeActivity.player = true;
                                            intent2.setPackage("org.videolan.vlc");
                                            intent2.setDataAndType(Uri.parse(imm.getItemUrl()), "video/*");
                                            mContext.startActivity(intent2);
                                        }
                                    } else {
                                        try {
                                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=org.videolan.vlc")));
                                        } catch (android.content.ActivityNotFoundException anfe) {
                                            mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("https://play.google.com/store/apps/details?id=org.videolan.vlc")));
                                        }

                                    }
                                    break;
                                case 2:

                                    if (appInstalledOrNot("com.mxtech.videoplayer.ad")) {
                                        Intent intent3 = new Intent(Intent.ACTION_VIEW);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                                            GrupeActivity.player = true;
                                            intent3.setPackage("com.mxtech.videoplayer.ad");
                                            intent3.setDataAndType(Uri.parse(imm.getItemUrl()), "video/*");
                                            mContext.startActivity(intent3);
                                        }
                                    } else {
                                        try {
                                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mxtech.videoplayer.ad")));
                                        } catch (android.content.ActivityNotFoundException anfe) {
                                            mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("https://play.google.com/store/apps/details?id=com.mxtech.videoplayer.ad")));
                                        }

                                    }

                                    break;
                                case 3:

                                    if (appInstalledOrNot("com.gretech.gomplayerko")) {
                                        Intent intent4 = new Intent(Intent.ACTION_VIEW);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                                            GrupeActivity.player = true;
                                            intent4.setPackage("com.gretech.gomplayerko");
                                            intent4.setDataAndType(Uri.parse(imm.getItemUrl()), "video/*");
                                            mContext.startActivity(intent4);
                                        }
                                    } else {
                                        try {
                                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.gretech.gomplayerko")));
                                        } catch (android.content.ActivityNotFoundException anfe) {
                                            mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("https://play.google.com/store/apps/details?id=com.gretech.gomplayerko")));
                                        }

                                    }

                                    break;
                                case 4:

                                    if (appInstalledOrNot("com.playit.videoplayer")) {
                                        Intent intent5 = new Intent(Intent.ACTION_VIEW);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                                            GrupeActivity.player = true;
                                            intent5.setPackage("com.playit.videoplayer");
                                            intent5.setDataAndType(Uri.parse(imm.getItemUrl()), "video/*");
                                            mContext.startActivity(intent5);
                                        }
                                    } else {
                                        try {
                                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.playit.videoplayer")));
                                        } catch (android.content.ActivityNotFoundException anfe) {
                                            mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("https://play.google.com/store/apps/details?id=com.playit.videoplayer")));
                                        }

                                    }

                                    break;
                                case 5:

                                    if (appInstalledOrNot("team.alpha.aplayer")) {
                                        Intent intent6 = new Intent(Intent.ACTION_VIEW);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                                            GrupeActivity.player = true;
                                            intent6.setPackage("team.alpha.aplayer");
                                            intent6.setDataAndType(Uri.parse(imm.getItemUrl()), "video/*");
                                            mContext.startActivity(intent6);
                                        }
                                    } else {
                                        try {
                                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=team.alpha.aplayer")));
                                        } catch (android.content.ActivityNotFoundException anfe) {
                                            mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("https://play.google.com/store/apps/details?id=team.alpha.aplayer")));
                                        }

                                    }

                                    break;
                                case 6:

                                    if (appInstalledOrNot("com.kmplayer")) {
                                        Intent intent7 = new Intent(Intent.ACTION_VIEW);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                                            GrupeActivity.player = true;
                                            intent7.setPackage("com.kmplayer");
                                            intent7.setDataAndType(Uri.parse(imm.getItemUrl()), "video/*");
                                            mContext.startActivity(intent7);
                                        }
                                    } else {
                                        try {
                                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.kmplayer")));
                                        } catch (android.content.ActivityNotFoundException anfe) {
                                            mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("https://play.google.com/store/apps/details?id=com.kmplayer")));
                                        }

                                    }

                                    break;
                                case 7:

                                    if (appInstalledOrNot("com.bsplayer.bspandroid.free")) {
                                        Intent intent8 = new Intent(Intent.ACTION_VIEW);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                                            GrupeActivity.player = true;
                                            intent8.setPackage("com.bsplayer.bspandroid.free");
                                            intent8.setDataAndType(Uri.parse(imm.getItemUrl()), "video/*");
                                            mContext.startActivity(intent8);
                                        }
                                    } else {
                                        try {
                                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.bsplayer.bspandroid.free")));
                                        } catch (android.content.ActivityNotFoundException anfe) {
                                            mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("https://play.google.com/store/apps/details?id=com.bsplayer.bspandroid.free")));
                                        }

                                    }
                                    break;
                            }
                        }
                    });

                    // The dialog is shown without waiting. The choice is handled later by the
                    // listener above, which reads imm as set at the start of this tap.
                    AlertDialog mDialog = mBuilder.create();
                    mDialog.show();

                }
            }catch (Exception e){}
        }

        /**
         * Returning true consumes the long press, so a normal tap is not also fired.
         */
        @Override
        public boolean onLongClick(View v) {

            pokaziizbornik();

            return true;
        }



        /**
         * Shows the long-press menu. The row's item is captured into imm first, so the removal
         * code below deletes the object that was pressed, even if positions shift before a choice
         * is made.
         */
        public void pokaziizbornik() {
            position = getLayoutPosition();
            imm = mItem.get(position);
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext);
            mBuilder.setTitle("Select:");
            String[] listItems = new String[]{ "Remove from favorites", "Add to multistream "};
            mBuilder.setItems(listItems, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                       case 0:



                            // GrupeActivity.lista says which of the ten favourites lists this
                            // screen shows. Only the matching branch runs; any other value makes
                            // "Remove" do nothing.
                            if(GrupeActivity.lista == 1){
                                GrupeActivity.favoriti1.remove(imm);
                                // The identity check matters. When mItem is the same list object
                                // as the favourites list, the first remove has already taken the
                                // item out. When it is a separate list, such as a filter result,
                                // it must be removed there too.
                                if (mItem != GrupeActivity.favoriti1) mItem.remove(imm);
                                // The removal is announced at the pressed position, and rows from
                                // there on are rebound so their positions stay current.
                                notifyItemRemoved(position);
                                notifyItemRangeChanged(position, mItem.size());

                                // The whole updated list is serialised to JSON and stored under
                                // its own key. commit writes it to disk before returning.
                                Gson gson = new Gson();
                                String json = gson.toJson(GrupeActivity.favoriti1);
                                editor.putString("favoriti1", json);
                                editor.commit();
                                Log.i("ukloni 1", imm.getItemName());
                            }
                           // List 2 repeats the same remove, notify and save steps with its own
                           // key, as do lists 3 to 10 below.
                           if(GrupeActivity.lista == 2){
                               GrupeActivity.favoriti2.remove(imm);
                               if (mItem != GrupeActivity.favoriti2) mItem.remove(imm);
                               notifyItemRemoved(position);
                               notifyItemRangeChanged(position, mItem.size());

                               Gson gson = new Gson();
                               String json = gson.toJson(GrupeActivity.favoriti2);
                               editor.putString("favoriti2", json);
                               editor.commit();
                               Log.i("ukloni 2", imm.getItemName());
                           }
                           if(GrupeActivity.lista == 3){
                               GrupeActivity.favoriti3.remove(imm);
                               if (mItem != GrupeActivity.favoriti3) mItem.remove(imm);
                               notifyItemRemoved(position);
                               notifyItemRangeChanged(position, mItem.size());

                               Gson gson = new Gson();
                               String json = gson.toJson(GrupeActivity.favoriti3);
                               editor.putString("favoriti3", json);
                               editor.commit();
                               Log.i("ukloni 3", imm.getItemName());
                           }
                           if(GrupeActivity.lista == 4){
                               GrupeActivity.favoriti4.remove(imm);
                               if (mItem != GrupeActivity.favoriti4) mItem.remove(imm);
                               notifyItemRemoved(position);
                               notifyItemRangeChanged(position, mItem.size());

                               Gson gson = new Gson();
                               String json = gson.toJson(GrupeActivity.favoriti4);
                               editor.putString("favoriti4", json);
                               editor.commit();
                               Log.i("ukloni 4", imm.getItemName());
                           }
                           if(GrupeActivity.lista == 5){
                               GrupeActivity.favoriti5.remove(imm);
                               if (mItem != GrupeActivity.favoriti5) mItem.remove(imm);
                               notifyItemRemoved(position);
                               notifyItemRangeChanged(position, mItem.size());
                               Gson gson = new Gson();
                               String json = gson.toJson(GrupeActivity.favoriti5);
                               editor.putString("favoriti5", json);
                               editor.commit();
                               Log.i("ukloni 5", imm.getItemName());
                           }
                           if(GrupeActivity.lista == 6){
                               GrupeActivity.favoriti6.remove(imm);
                               if (mItem != GrupeActivity.favoriti6) mItem.remove(imm);
                               notifyItemRemoved(position);
                               notifyItemRangeChanged(position, mItem.size());
                               Gson gson = new Gson();
                               String json = gson.toJson(GrupeActivity.favoriti6);
                               editor.putString("favoriti6", json);
                               editor.commit();
                               Log.i("ukloni 6", imm.getItemName());
                           }
                           if(GrupeActivity.lista == 7){
                               GrupeActivity.favoriti7.remove(imm);
                               if (mItem != GrupeActivity.favoriti7) mItem.remove(imm);
                               notifyItemRemoved(position);
                               notifyItemRangeChanged(position, mItem.size());
                               Gson gson = new Gson();
                               String json = gson.toJson(GrupeActivity.favoriti7);
                               editor.putString("favoriti7", json);
                               editor.commit();
                               Log.i("ukloni 7", imm.getItemName());
                           }
                           if(GrupeActivity.lista == 8){
                               GrupeActivity.favoriti8.remove(imm);
                               if (mItem != GrupeActivity.favoriti8) mItem.remove(imm);
                               notifyItemRemoved(position);
                               notifyItemRangeChanged(position, mItem.size());
                               Gson gson = new Gson();
                               String json = gson.toJson(GrupeActivity.favoriti8);
                               editor.putString("favoriti8", json);
                               editor.commit();
                               Log.i("ukloni 8", imm.getItemName());
                           }
                           if(GrupeActivity.lista == 9){
                               GrupeActivity.favoriti9.remove(imm);
                               if (mItem != GrupeActivity.favoriti9) mItem.remove(imm);
                               notifyItemRemoved(position);
                               notifyItemRangeChanged(position, mItem.size());
                               Gson gson = new Gson();
                               String json = gson.toJson(GrupeActivity.favoriti9);
                               editor.putString("favoriti9", json);
                               editor.commit();
                               Log.i("ukloni 9", imm.getItemName());
                           }
                           // The last branch covers list 10; there is no branch beyond it.
                           if(GrupeActivity.lista == 10){
                               GrupeActivity.favoriti10.remove(imm);
                               if (mItem != GrupeActivity.favoriti10) mItem.remove(imm);
                               notifyItemRemoved(position);
                               notifyItemRangeChanged(position, mItem.size());
                               Gson gson = new Gson();
                               String json = gson.toJson(GrupeActivity.favoriti10);
                               editor.putString("favoriti10", json);
                               editor.commit();
                               Log.i("ukloni 10", imm.getItemName());
                           }
                           break;


                       // The preview dialog is built before the slot is filled. Its text therefore
                       // uses the selected name for the current slot, then dodajN stores it and
                       // advances the counter.
                       case 1:

                            pokazimultistrim();
                            // The counter picks the slot. For example, after clear it is 1, so
                            // dodaj1 fills slot 1 and the counter becomes 2; at 5 nothing is
                            // stored.
                            if(GrupeActivity.multistreambroj ==1){
                                dodaj1();
                            }else if(GrupeActivity.multistreambroj ==2){
                                dodaj2();
                            }else if(GrupeActivity.multistreambroj ==3){
                                dodaj3();
                            }else if(GrupeActivity.multistreambroj ==4){
                                dodaj4();
                            }



                         break;


                        }
                }
            });

            AlertDialog mDialog = mBuilder.create();
            mDialog.show();
        }





        /**
         * Builds the multistream preview for the long-pressed row. It runs while the counter still
         * points at the slot about to be filled, which pokaziizbornik relies on.
         */
        public void pokazimultistrim() {
           int position = getLayoutPosition();
            M3UItem imm = mItem.get(position);
            String itemName = imm.getItemName();
            imm.getItemUrl();



            // The slot about to be filled shows the selected channel's name
    if(GrupeActivity.multistreambroj ==1 && GrupeActivity.multiname1.equals("")){
        ime1= itemName;
    } else{
        ime1= GrupeActivity.multiname1;
    }
    // Each slot follows the same rule: the selected name is shown only in the slot the counter
    // points at, and only if that slot is empty. Every other slot shows its stored name.
    if(GrupeActivity.multistreambroj ==2 && GrupeActivity.multiname2.equals("")){
        ime2= itemName;
    } else{
        ime2= GrupeActivity.multiname2;
    }
            if(GrupeActivity.multistreambroj ==3 && GrupeActivity.multiname3.equals("")){
                ime3= itemName;
            } else{
                ime3= GrupeActivity.multiname3;
            }
            if(GrupeActivity.multistreambroj ==4 && GrupeActivity.multiname4.equals("")){
                ime4= itemName;
            } else{
                ime4= GrupeActivity.multiname4;
            }

            // A plain TextView serves as the dialog body, since the four slots are only displayed,
            // not edited.
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext);
            mBuilder.setTitle("Add channel to Multistream");

            final TextView input = new TextView(mContext);
            mBuilder.setView(input);


            // The text lists the four slots in order, for example "1.A", then "2.B" and so on,
            // with blank lines between them.
            input.setText( "\n   1."+ ime1 + "\n\n   2."+ ime2 + "\n\n   3."+ ime3 + "\n\n   4."+ ime4 );

             // "Play" opens the multistream player. By the time it can be pressed, the caller has
             // already run the matching dodajN.
             mBuilder.setPositiveButton("Play", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(mContext, PlayerMulti.class);
                    // "Broj" carries the counter after the add. For example, with two slots filled
                    // it is 3, which is one more than the number of filled slots.
                    intent.putExtra("Broj", GrupeActivity.multistreambroj);
                    mContext.startActivity(intent);
                }
            });
            // "Add next" does nothing itself. Closing the dialog leaves the stored slots in place
            // for the next long-press add.
            mBuilder.setNegativeButton("Add next", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });

            // "Clear" empties all four slots and resets the counter to 1.
            mBuilder.setNeutralButton("Clear", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    clear();
                }
            });
            // show returns at once, so the caller's dodajN call runs while this dialog is on
            // screen.
            mBuilder.show();

        }


        /**
         * Binds one row. Any exception is swallowed and leaves the previous row content in the
         * views.
         */
        void update(M3UItem item) {
try {
    if (item.getItemName().contains("MAC")) {
        // Shows only characters 18 and 19 of a MAC name, matching the name extra passed on tap; a
        // shorter name is shown whole.
        name.setText(PlaylistAdapter.macLabel(item.getItemName()));
    } else {
        // Non-MAC names are shown exactly as stored.
        name.setText(item.getItemName());

    }
    // A new random colour is drawn on every bind, so a row's placeholder colour can change when it
    // is rebound, for example after scrolling.
    int color = generator.getRandomColor();
    // The placeholder shows the first character of the name, or nothing for an empty name, on a
    // rounded rectangle with corner radius 90.
    textDrawable = TextDrawable.builder().buildRoundRect(item.getItemName().isEmpty() ? "" : String.valueOf(item.getItemName().charAt(0)), color, 90);

    // With no icon URL the letter placeholder is shown directly and Glide is not called.
    if (item.getItemIcon() == null) {
        cImg.setImageDrawable(textDrawable);
    } else {
        // Glide caches the original downloaded data on disk, cross-fades the image in, and shows
        // the letter placeholder if loading fails or the model is null.
        Glide.with(mContext)
                .load(item.getItemIcon())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .error(textDrawable)
                .fallback(textDrawable)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(cImg);

    }
} catch (Exception e){}
        }





    }



    /**
     * Searches always start from mItemFull, so clearing the query brings back every row that
     * update supplied. Per the Filter contract, performFiltering runs on a worker thread and
     * publishResults runs on the main thread.
     */
    Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults filterResults = new FilterResults();
            List<M3UItem> filterData = new ArrayList<>();

            new ArrayList<M3UItem>().addAll(mItemFull);

            // A null or empty query copies the whole source list into a new list rather than
            // reusing mItemFull itself.
            if (constraint == null || constraint.length() == 0) {

                filterData.addAll(mItemFull);

            } else {

                // Matching is a case-insensitive substring test: "bbc" keeps "BBC One" and "My
                // bbc", and drops "CNN".
                String filterPattern = constraint.toString().toLowerCase();

                // Matches keep their original order from mItemFull.
                for (M3UItem m : mItemFull) {
                    if (m.getItemName().toLowerCase().contains(filterPattern)) {
                        filterData.add(m);
                    }
                }
            }

            // The count equals the size of the new list; an empty result gives 0 and an empty
            // list, not null.
            filterResults.count = filterData.size();
            filterResults.values = filterData;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Replaces the shown list with the matches, empty when nothing matched. Later removals
            // then index into this filtered list.
            mItem = (ArrayList<M3UItem>) results.values;
            // A full refresh is used because any number of rows may have appeared or disappeared.
            notifyDataSetChanged();

        }

    };

}
