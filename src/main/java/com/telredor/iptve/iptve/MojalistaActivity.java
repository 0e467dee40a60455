/*
 * Lets the user edit up to ten named stream URL slots and keeps them in the private
 * SharedPreferences file "save". onCreate binds ten rows of views, loads each slot's "unosN" and
 * "nameN" values into its edit fields, and darkens the row of every slot that has a stored URL.
 * Each save button checks its own URL field. It then either stores the slot under the keys urlN,
 * nameN and unosN plus integer flags, or, when the field is empty, marks urlN as "empty" and
 * removes nameN and unosN. A successful save passes control to Vrati, which opens
 * PocetnaNoviActivity one second later.
 */
package com.telredor.iptve.iptve;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Screen with ten parallel slots: slot N is made of the Nth button, URL field, name field and row
 * layout. All ten share one preferences file and one editor.
 */
public class MojalistaActivity extends AppCompatActivity {

    /**
     * Save buttons, one per slot; each button's handler reads only the fields with the same
     * number.
     */
    Button btnsave1,btnsave2,btnsave3,btnsave4,btnsave5,btnsave6,btnsave7,btnsave8,btnsave9,btnsave10;
    /**
     * URL inputs. Slot 1's field is bound to view id unos1, and the others to urlN.
     */
    EditText url1, url2,url3,url4,url5,url6,url7,url8,url9,url10;
    EditText name1, name2,name3,name4,name5,name6,name7,name8,name9,name10;

    Integer save;
    Integer code;
    /**
     * Stored URL per slot, read once in onCreate from key unosN; null means nothing is stored.
     * These copies are not updated by later saves.
     */
    String saveurl1;
    String saveurl2;
    String saveurl3;
    String saveurl4;
    String saveurl5;
    String saveurl6;
    String saveurl7;
    String saveurl8;
    String saveurl9;
    String saveurl10;

    /**
     * Stored display names from key nameN, read once in onCreate; a missing key gives null.
     */
    String savename1;
    String savename2;
    String savename3;
    String savename4;
    String savename5;
    String savename6;
    String savename7;
    String savename8;
    String savename9;
    String savename10;

    /**
     * A single editor is reused by every button. Puts from one click stay pending on it until that
     * handler calls apply(), so each branch that puts values must end in apply(). Otherwise its
     * changes would be committed along with the next click's.
     */
    SharedPreferences.Editor editor;
    /**
     * Read side of the same "save" file. getSharedPreferences returns the same instance for the
     * same name within a process, so this object sees whatever the editor applies.
     */
    SharedPreferences prefs;

    /**
     * Row containers; they are used only to darken a slot's background when it already holds a
     * URL.
     */
    private ConstraintLayout c1,c2,c3,c4,c5,c6,c7,c8,c9,c10;

    /**
     * Starts PocetnaNoviActivity after a 1000 ms delay without finishing this activity, so this screen
     * stays beneath it on the back stack. Each call schedules its own start, so two quick saves
     * open it twice.
     */
    public void Vrati(){
        // Handler() binds to the looper of the calling thread. Here that is the main thread,
        // because Vrati is called from click handlers. The pending runnable keeps a reference to
        // this activity until it runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The context here only names the package for the explicit intent. startActivity
                // is the activity's own method, so no new-task flag is needed.
                Intent i = new Intent(getApplicationContext(), PocetnaNoviActivity.class);
                startActivity(i);
            }
        }, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById call below depends on this layout being set first.
        setContentView(R.layout.activity_mojalista);

        // Each row id must exist in activity_mojalista; otherwise the setBackgroundColor calls
        // further down throw a NullPointerException for that slot.
        c1 = (ConstraintLayout) findViewById(R.id.c1);
        c2 = (ConstraintLayout) findViewById(R.id.c2);
        c3 = (ConstraintLayout) findViewById(R.id.c3);
        c4 = (ConstraintLayout) findViewById(R.id.c4);
        c5 = (ConstraintLayout) findViewById(R.id.c5);
        c6 = (ConstraintLayout) findViewById(R.id.c6);
        c7 = (ConstraintLayout) findViewById(R.id.c7);
        c8 = (ConstraintLayout) findViewById(R.id.c8);
        c9 = (ConstraintLayout) findViewById(R.id.c9);
        c10 = (ConstraintLayout) findViewById(R.id.c10);

        btnsave1 = (Button) findViewById(R.id.btnsave1);
        btnsave2 = (Button) findViewById(R.id.btnsave2);
        btnsave3 = (Button) findViewById(R.id.btnsave3);
        btnsave4 = (Button) findViewById(R.id.btnsave4);
        btnsave5 = (Button) findViewById(R.id.btnsave5);
        btnsave6 = (Button) findViewById(R.id.btnsave6);
        btnsave7 = (Button) findViewById(R.id.btnsave7);
        btnsave8 = (Button) findViewById(R.id.btnsave8);
        btnsave9 = (Button) findViewById(R.id.btnsave9);
        btnsave10 = (Button) findViewById(R.id.btnsave10);

        // URL and name fields pair up by number, and whatever they hold when a button is pressed
        // is what that button saves.
        url1 = (EditText) findViewById(R.id.unos1);
        url2 = (EditText) findViewById(R.id.url2);
        url3 = (EditText) findViewById(R.id.url3);
        url4 = (EditText) findViewById(R.id.url4);
        url5 = (EditText) findViewById(R.id.url5);
        url6 = (EditText) findViewById(R.id.url6);
        url7 = (EditText) findViewById(R.id.url7);
        url8 = (EditText) findViewById(R.id.url8);
        url9 = (EditText) findViewById(R.id.url9);
        url10 = (EditText) findViewById(R.id.url10);

        name1 = (EditText) findViewById(R.id.name1);
        name2 = (EditText) findViewById(R.id.name2);
        name3 = (EditText) findViewById(R.id.name3);
        name4 = (EditText) findViewById(R.id.name4);
        name5 = (EditText) findViewById(R.id.name5);
        name6 = (EditText) findViewById(R.id.name6);
        name7 = (EditText) findViewById(R.id.name7);
        name8 = (EditText) findViewById(R.id.name8);
        name9 = (EditText) findViewById(R.id.name9);
        name10 = (EditText) findViewById(R.id.name10);

        // The reader and the editor both open the "save" file in MODE_PRIVATE, so it is accessible
        // only to this app.
        prefs = getSharedPreferences("save", MODE_PRIVATE);
        editor = getSharedPreferences("save", MODE_PRIVATE).edit();


        // Only unosN decides whether a slot counts as filled; urlN is not read on this screen. A
        // slot cleared by the empty branch therefore shows as unfilled even though its urlN still
        // holds "empty".
        saveurl1 = prefs.getString("unos1", null);
        if(saveurl1 !=null){
            // Filled rows get the colour resource zatamnjeno. Rows without a stored URL are left
            // untouched and keep the layout's own background.
            c1.setBackgroundColor(ContextCompat.getColor(this, R.color.zatamnjeno));
        }
        saveurl2 = prefs.getString("unos2", null);
        if(saveurl2 !=null){
            c2.setBackgroundColor(ContextCompat.getColor(this, R.color.zatamnjeno));
        }
        saveurl3 = prefs.getString("unos3", null);
        if(saveurl3 !=null){
            c3.setBackgroundColor(ContextCompat.getColor(this, R.color.zatamnjeno));
        }
        saveurl4 = prefs.getString("unos4", null);
        if(saveurl4 !=null){
            c4.setBackgroundColor(ContextCompat.getColor(this, R.color.zatamnjeno));
        }
        saveurl5 = prefs.getString("unos5", null);
        if(saveurl5 !=null){
            c5.setBackgroundColor(ContextCompat.getColor(this, R.color.zatamnjeno));
        }
        saveurl6 = prefs.getString("unos6", null);
        if(saveurl6 !=null){
            c6.setBackgroundColor(ContextCompat.getColor(this, R.color.zatamnjeno));
        }
        saveurl7 = prefs.getString("unos7", null);
        if(saveurl7 !=null){
            c7.setBackgroundColor(ContextCompat.getColor(this, R.color.zatamnjeno));
        }
        saveurl8 = prefs.getString("unos8", null);
        if(saveurl8 !=null){
            c8.setBackgroundColor(ContextCompat.getColor(this, R.color.zatamnjeno));
        }
        saveurl9 = prefs.getString("unos9", null);
        if(saveurl9 !=null){
            c9.setBackgroundColor(ContextCompat.getColor(this, R.color.zatamnjeno));
        }
        saveurl10 = prefs.getString("unos10", null);
        if(saveurl10 !=null){
            c10.setBackgroundColor(ContextCompat.getColor(this, R.color.zatamnjeno));
        }

        // Names play no part in the darkening above; each is loaded on its own and is null when
        // its key is absent.
        savename1 = prefs.getString("name1", null);
        savename2 = prefs.getString("name2",null);
        savename3 = prefs.getString("name3",null);
        savename4 = prefs.getString("name4",null);
        savename5 = prefs.getString("name5",null);
        savename6 = prefs.getString("name6",null);
        savename7 = prefs.getString("name7",null);
        savename8 = prefs.getString("name8",null);
        savename9 = prefs.getString("name9",null);
        savename10 = prefs.getString("name10",null);

        // setText(null) on a TextView displays empty text, so unfilled slots open as blank fields
        // rather than showing "null".
        url1.setText(saveurl1);
        url2.setText(saveurl2);
        url3.setText(saveurl3);
        url4.setText(saveurl4);
        url5.setText(saveurl5);
        url6.setText(saveurl6);
        url7.setText(saveurl7);
        url8.setText(saveurl8);
        url9.setText(saveurl9);
        url10.setText(saveurl10);

        name1.setText(savename1);
        name2.setText(savename2);
        name3.setText(savename3);
        name4.setText(savename4);
        name5.setText(savename5);
        name6.setText(savename6);
        name7.setText(savename7);
        name8.setText(savename8);
        name9.setText(savename9);
        name10.setText(savename10);

        // Each of the ten handlers has the same split. An empty field clears the slot, text
        // containing "http" saves it, and anything else only shows a toast and writes nothing.
        btnsave1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptiness is checked on the raw text. A single space therefore counts as
                // non-empty, falls through to the format check and fails there with "Wrong
                // format...".
                if(!url1.getText().toString().isEmpty()){
                    if(url1.getText().toString().contains("http")){
                        // The same URL is written under two keys, urlN and unosN. This screen
                        // restores from unosN, and urlN is the key the empty branch sets to the
                        // literal "empty".
                        editor.putString("url1", url1.getText().toString());
                        // The name is saved exactly as typed. An empty name is stored as an empty
                        // string, which differs from the removed key a cleared slot ends up with.
                        editor.putString("name1", name1.getText().toString());
                        editor.putString("unos1", url1.getText().toString());
                        // The flags save1=1 and code1=0 are written only on a successful save. The
                        // empty branch below leaves whatever values these keys already had.
                        editor.putInt("save1", 1);
                        editor.putInt("code1", 0);

                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so the screen started by Vrati a second later already
                        // sees the new values.
                        editor.apply();
                        // Called after apply, so the delayed start always follows the applied
                        // edit. If this activity is still alive when the user comes back, onCreate
                        // does not run again and the row colours are not refreshed.
                        Vrati();
                    }else {
                        // The wrong-format branch writes nothing and stays on this screen, leaving
                        // the typed text in place for correction.
                        Toast.makeText(getApplicationContext(),"Wrong format...",Toast.LENGTH_LONG).show();
                    }
                }else {
                    // An empty URL field clears the slot instead of saving it.
                    Toast.makeText(getApplicationContext(),"Url is empty..",Toast.LENGTH_LONG).show();
                    // urlN is not removed; it keeps the marker string "empty".
                    editor.putString("url1", "empty");
                    // putString with a null value acts as remove. nameN and unosN therefore
                    // disappear, and the next onCreate shows this slot blank and not darkened.
                    editor.putString("name1", null);
                    editor.putString("unos1", null);
                    editor.apply();
                    // Only slot 1 goes on to PocetnaNoviActivity after clearing; the clear
                    // branches of slots 2 to 10 stay on this screen.
                    Vrati();
                }
            }
        });

        // Slot 2 uses the same keys as slot 1 with suffix 2, but its empty branch clears without
        // calling Vrati.
        btnsave2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!url2.getText().toString().isEmpty()){
                    if(url2.getText().toString().contains("http")){
                        editor.putString("url2", url2.getText().toString());
                        editor.putString("name2",name2.getText().toString());
                        editor.putString("unos2", url2.getText().toString());
                        editor.putInt("save2", 1);
                        editor.putInt("code2", 0);

                        editor.apply();
                        Vrati();
                    }else {
                        Toast.makeText(getApplicationContext(),"Wrong format...",Toast.LENGTH_LONG).show();
                    }
                }else {
                    Toast.makeText(getApplicationContext(),"Url is empty..",Toast.LENGTH_LONG).show();
                    editor.putString("url2", "empty");
                    editor.putString("name2", null);
                    editor.putString("unos2", null);
                    // After this apply the screen stays open, and the row colour is not updated
                    // until onCreate runs again.
                    editor.apply();

                }
            }
        });
        // Slot 3 repeats slot 2's steps with suffix 3 on every key.
        btnsave3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!url3.getText().toString().isEmpty()){
                    if(url3.getText().toString().contains("http")){
                        editor.putString("url3", url3.getText().toString());
                        editor.putString("name3",name3.getText().toString());
                        editor.putString("unos3", url3.getText().toString());
                        editor.putInt("save3", 1);
                        editor.putInt("code3", 0);
                        editor.apply();
                        Vrati();
                    }else {
                        Toast.makeText(getApplicationContext(),"Wrong format...",Toast.LENGTH_LONG).show();
                    }
                }else {
                    Toast.makeText(getApplicationContext(),"Url is empty..",Toast.LENGTH_LONG).show();
                    editor.putString("url3", "empty");
                    editor.putString("name3", null);
                    editor.putString("unos3", null);
                    editor.apply();

                }
            }
        });
        // Slot 4 follows slot 2's pattern with suffix 4 for the url, name, unos and save keys.
        btnsave4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!url4.getText().toString().isEmpty()){
                    if(url4.getText().toString().contains("http")){
                        editor.putString("url4", url4.getText().toString());
                        editor.putString("name4",name4.getText().toString());
                        editor.putString("unos4", url4.getText().toString());
                        editor.putInt("save4", 1);
                        editor.putInt("code", 4);
                        editor.apply();
                        Vrati();
                    }else {
                        Toast.makeText(getApplicationContext(),"Wrong format...",Toast.LENGTH_LONG).show();
                    }
                }else {
                    Toast.makeText(getApplicationContext(),"Url is empty..",Toast.LENGTH_LONG).show();
                    editor.putString("url4", "empty");
                    editor.putString("name4",null);
                    editor.putString("unos4", null);
                    editor.apply();

                }
            }
        });
        // Slot 5 follows slot 2's pattern with suffix 5 for the url, name, unos and save keys.
        btnsave5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!url5.getText().toString().isEmpty()){
                    if(url5.getText().toString().contains("http")){
                        editor.putString("url5", url5.getText().toString());
                        editor.putString("name5",name5.getText().toString());
                        editor.putString("unos5", url5.getText().toString());
                        editor.putInt("save5", 1);
                        editor.putInt("code", 5);
                        editor.apply();
                        Vrati();
                    }else {
                        Toast.makeText(getApplicationContext(),"Wrong format...",Toast.LENGTH_LONG).show();
                    }
                }else {
                    Toast.makeText(getApplicationContext(),"Url is empty..",Toast.LENGTH_LONG).show();
                    editor.putString("url5", "empty");
                    editor.putString("name5", null);
                    editor.putString("unos5", null);
                    editor.apply();

                }
            }
        });
        // Slot 6 repeats slot 2's steps with suffix 6, including save6 and code6.
        btnsave6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!url6.getText().toString().isEmpty()){
                    if(url6.getText().toString().contains("http")){
                        editor.putString("url6", url6.getText().toString());
                        editor.putString("name6",name6.getText().toString());
                        editor.putString("unos6", url6.getText().toString());
                        editor.putInt("save6", 1);
                        editor.putInt("code6", 0);
                        editor.apply();
                        Vrati();
                    }else {
                        Toast.makeText(getApplicationContext(),"Wrong format...",Toast.LENGTH_LONG).show();
                    }
                }else {
                    Toast.makeText(getApplicationContext(),"Url is empty..",Toast.LENGTH_LONG).show();
                    editor.putString("url6", "empty");
                    editor.putString("name6", null);
                    editor.putString("unos6", null);
                    editor.apply();

                }
            }
        });
        // Slot 7 repeats slot 2's steps with suffix 7.
        btnsave7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!url7.getText().toString().isEmpty()){
                    if(url7.getText().toString().contains("http")){
                        editor.putString("url7", url7.getText().toString());
                        editor.putString("name7",name7.getText().toString());
                        editor.putString("unos7", url7.getText().toString());
                        editor.putInt("save7", 1);
                        editor.putInt("code7", 0);
                        editor.apply();
                        Vrati();
                    }else {
                        Toast.makeText(getApplicationContext(),"Wrong format...",Toast.LENGTH_LONG).show();
                    }
                }else {
                    Toast.makeText(getApplicationContext(),"Url is empty..",Toast.LENGTH_LONG).show();
                    editor.putString("url7", "empty");
                    editor.putString("name7", null);
                    editor.putString("unos7", null);
                    editor.apply();

                }
            }
        });
        // Slot 8 repeats slot 2's steps with suffix 8.
        btnsave8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!url8.getText().toString().isEmpty()){
                    if(url8.getText().toString().contains("http")){
                        editor.putString("url8", url8.getText().toString());
                        editor.putString("name8",name8.getText().toString());
                        editor.putString("unos8", url8.getText().toString());
                        editor.putInt("save8", 1);
                        editor.putInt("code8", 0);
                        editor.apply();
                        Vrati();
                    }else {
                        Toast.makeText(getApplicationContext(),"Wrong format...",Toast.LENGTH_LONG).show();
                    }
                }else {
                    Toast.makeText(getApplicationContext(),"Url is empty..",Toast.LENGTH_LONG).show();
                    editor.putString("url8", "empty");
                    editor.putString("name8", null);
                    editor.putString("unos8", null);
                    editor.apply();

                }
            }
        });
        // Slot 9 repeats slot 2's steps with suffix 9.
        btnsave9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!url9.getText().toString().isEmpty()){
                    if(url9.getText().toString().contains("http")){
                        editor.putString("url9", url9.getText().toString());
                        editor.putString("name9",name9.getText().toString());
                        editor.putString("unos9", url9.getText().toString());
                        editor.putInt("save9", 1);
                        editor.putInt("code9", 0);
                        editor.apply();
                        Vrati();
                    }else {
                        Toast.makeText(getApplicationContext(),"Wrong format...",Toast.LENGTH_LONG).show();
                    }
                }else {
                    Toast.makeText(getApplicationContext(),"Url is empty..",Toast.LENGTH_LONG).show();
                    editor.putString("url9", "empty");
                    editor.putString("name9", null);
                    editor.putString("unos9", null);
                    editor.apply();

                }
            }
        });
        // Slot 10 is the last. Its keys carry suffix 10; for example, unos10 is what onCreate
        // reads to fill and darken the tenth row.
        btnsave10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!url10.getText().toString().isEmpty()){
                    if(url10.getText().toString().contains("http")){
                        editor.putString("url10", url10.getText().toString());
                        editor.putString("name10",name10.getText().toString());
                        editor.putString("unos10", url10.getText().toString());
                        editor.putInt("save10", 1);
                        editor.putInt("code10", 0);
                        editor.apply();
                        Vrati();
                    }else {
                        Toast.makeText(getApplicationContext(),"Wrong format...",Toast.LENGTH_LONG).show();
                    }
                }else {
                    Toast.makeText(getApplicationContext(),"Url is empty..",Toast.LENGTH_LONG).show();
                    editor.putString("url10", "empty");
                    editor.putString("name10", null);
                    editor.putString("unos10", null);
                    // As with slots 2 to 9, clearing slot 10 ends with this apply and the "Url is
                    // empty.." toast, with no navigation.
                    editor.apply();

                }
            }
        });
    }
}
