/*
 * Lets the user type an access code into any of ten slots and, when the text contains one of ten
 * fixed codes, stores the list address tied to that code under that slot's keys in the "save"
 * preferences. onCreate binds the views and fills the ten list addresses. It then reads each
 * slot's stored code (unosN) and name (nameN) back into the fields and darkens the row of every
 * slot that already holds a code. Each save button has its own listener, which tests its slot's
 * text against the codes in a fixed order, writes urlN, unosN and flag keys through the one shared
 * editor, and calls Vrati to switch screens after a delay. Text that matches none of the codes
 * only brings up a "Code not found..." toast and writes nothing.
 */
package com.telredor.iptve.iptve;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Screen with ten slots. Each slot pairs a code field (urlN) with a name field (nameN) and a save
 * button (btnsaveN). Saving a known code stores a list address for that slot in the "save"
 * preferences and then returns to PocetnaNoviActivity.
 */
public class MojalistaCodeActivity extends AppCompatActivity {

    /**
     * One save button per slot. The listener on btnsaveN reads only the urlN field and writes only
     * that slot's urlN and unosN keys plus flag keys, so slot numbers must stay aligned across
     * buttons, fields and preference keys.
     */
    Button btnsave1 , btnsave2 , btnsave3 , btnsave4 , btnsave5 , btnsave6 , btnsave7 , btnsave8 , btnsave9 , btnsave10;
    /**
     * Stored codes read from the unosN keys in onCreate. A value is null when that slot has never
     * accepted a code, and that null test is what decides whether the slot's row is darkened.
     */
    String saveurl1 , saveurl2 , saveurl3 , saveurl4 , saveurl5 , saveurl6 , saveurl7 , saveurl8 , saveurl9 , saveurl10;

    /**
     * Names read from the nameN keys in onCreate. They are only copied into the name fields, and a
     * null value leaves the field empty.
     */
    String savename1 , savename2 , savename3 , savename4 , savename5 , savename6 , savename7 , savename8 , savename9 , savename10;


    /**
     * Code entry fields for slots 2 to 10; url1 is the slot 1 field and is used the same way. Each
     * listener reads its field's text at the moment of the tap, not the value loaded in onCreate.
     */
    EditText url2 , url3 , url4 , url5 , url6 , url7 , url8 , url9 , url10;

    EditText url1;

    /**
     * The ten list addresses, assigned in onCreate. listaK is what gets stored under urlN when the
     * Kth code in the check order matches, whichever slot N the code was typed into.
     */
    String lista1 , lista2 , lista3 , lista4 , lista5 , lista6 , lista7 , lista8 , lista9 , lista10;

   /**
    * Name fields shown beside each code field. They are filled from the stored nameN values, and
    * none of the save listeners in this class reads them.
    */
   EditText name1;
   EditText name2;
   EditText name3;
   EditText name4;
   EditText name5;
   EditText name6;
   EditText name7;
   EditText name8;
   EditText name9;
   EditText name10;

    /**
     * prefs and editor both point at the private "save" file, so values applied through editor are
     * the ones the next onCreate reads back through prefs.
     */
    SharedPreferences prefs;
    /**
     * One editor is kept for the life of the activity and shared by all ten listeners. Each
     * matching branch stages its puts and then calls apply right away.
     */
    SharedPreferences.Editor editor;

    /**
     * Row containers, one per slot. A slot's container gets the zatamnjeno color in onCreate when
     * its stored code is present, which is how this screen marks a filled slot.
     */
    private ConstraintLayout c1 , c2 , c3 , c4 , c5 , c6 , c7 , c8 , c9 , c10;

    public Integer code;

    /**
     * Opens PocetnaNoviActivity 3000 ms after the call. It is only called after a matching code's
     * values have been applied, so the switch happens after the "Checking Code..." toast has had
     * time to show.
     */
    public void Vrati() {
        // A Handler made without a Looper argument binds to the calling thread's looper. Vrati is
        // called from click listeners on the main thread, so run executes there once the delay has
        // passed. Each call posts a separate callback, so every call schedules its own start of
        // PocetnaNoviActivity.
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        // The intent is built from the application context but started through the
                        // activity's own startActivity, so no new-task flag is needed.
                        Intent myIntent = new Intent(getApplicationContext(),
                                PocetnaNoviActivity.class);
                        startActivity(myIntent);
                    }
                }, 3000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, and setContentView must run before any findViewById
        // below. Otherwise every lookup would return null, and the later setText and
        // setOnClickListener calls would throw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mojalista_code);

        // Each cN is the row for slot N. The cast is to ConstraintLayout, so the c1 to c10 views
        // in the layout must be of that type or the cast fails as the screen opens.
        c1 = (ConstraintLayout) findViewById(R.id.c1);
        c2 = (ConstraintLayout) findViewById(R.id.c2);
        c3= (ConstraintLayout) findViewById(R.id.c3);
        c4= (ConstraintLayout) findViewById(R.id.c4);
        c5= (ConstraintLayout) findViewById(R.id.c5);
        c6= (ConstraintLayout) findViewById(R.id.c6);
        c7= (ConstraintLayout) findViewById(R.id.c7);
        c8= (ConstraintLayout) findViewById(R.id.c8);
        c9= (ConstraintLayout) findViewById(R.id.c9);
        c10= (ConstraintLayout) findViewById(R.id.c10);


        // Buttons are only bound here. Their listeners are attached at the end of onCreate, after
        // the fields they read have been bound and filled.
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

        // url1 is bound after url2 to url10. The order of these lookups does not matter, because
        // nothing reads the fields until onCreate fills them further down.
        url2 = (EditText)findViewById(R.id.url2);
        url3 = (EditText)findViewById(R.id.url3);
        url4 = (EditText)findViewById(R.id.url4);
        url5 = (EditText)findViewById(R.id.url5);
        url6 = (EditText)findViewById(R.id.url6);
        url7 = (EditText)findViewById(R.id.url7);
        url8 = (EditText)findViewById(R.id.url8);
        url9 = (EditText)findViewById(R.id.url9);
        url10 = (EditText)findViewById(R.id.url10);
        url1= (EditText)findViewById(R.id.url1);


        // Name fields are bound so the stored names can be shown. The listeners below do not read
        // them, so a name typed here is not written by this class.
        name1 = (EditText)findViewById(R.id.name1);
        name2 = (EditText)findViewById(R.id.name2);
        name3 = (EditText)findViewById(R.id.name3);
        name4 = (EditText)findViewById(R.id.name4);
        name5 = (EditText)findViewById(R.id.name5);
        name6= (EditText)findViewById(R.id.name6);
        name7= (EditText)findViewById(R.id.name7);
        name8= (EditText)findViewById(R.id.name8);
        name9= (EditText)findViewById(R.id.name9);
        name10= (EditText)findViewById(R.id.name10);

        // URL LISTA

        lista1 = "https://pastebin.com/raw/SZtJNpaG";
        // The number K in listaK matches the position of its code in every listener's check order:
        // the first code tested (bk5un9) maps to lista1, and the tenth (e9zok5) maps to lista10.
        lista2 = "https://pastebin.com/raw/QyeR9DV2";
        lista3 = "https://pastebin.com/raw/7yRM8eQ8";
        lista4 = "https://pastebin.com/raw/JQQxxQbu";
        lista5 = "https://pastebin.com/raw/Wqp8wrVy";
        lista6 = "https://pastebin.com/raw/SGZqtHcr";
        lista7 = "https://pastebin.com/raw/t8Aa1FLx";
        lista8 = "https://pastebin.com/raw/B8xd2hxP";
        lista9 = "https://pastebin.com/raw/mHyMZzZP";
        lista10 = "https://pastebin.com/raw/Ds5r76vC";


        // MODE_PRIVATE keeps the file to this app. Asking for the same name twice returns the same
        // preferences object, so the editor made on the next line writes to exactly what prefs
        // reads.
        prefs = getSharedPreferences("save", MODE_PRIVATE);
        editor = getSharedPreferences("save", MODE_PRIVATE).edit();




        // getString with a null default returns null for a key that was never written. unosN is
        // written only by a matching save, so a non-null value here means the slot once accepted a
        // code.
        saveurl1 = prefs.getString("unos1",null);

        if (saveurl1 != null) {

            // Only slots with a stored code are recolored; empty slots keep the background from
            // the layout. ContextCompat.getColor resolves the color resource through this activity
            // on every API level.
            c1.setBackgroundColor(ContextCompat.getColor(MojalistaCodeActivity.this ,R.color.zatamnjeno));
        }

        // Each slot reads its own unosN key, so slots are darkened independently. For example, if
        // only unos2 and unos7 are stored, c2 and c7 are darkened and the other eight rows keep
        // their normal color.
        saveurl2 = prefs.getString("unos2",null);

        if (saveurl2 != null) {

            c2.setBackgroundColor(ContextCompat.getColor(MojalistaCodeActivity.this ,R.color.zatamnjeno));
        }

        saveurl3 = prefs.getString("unos3",null);

        if (saveurl3 != null) {

            c3.setBackgroundColor(ContextCompat.getColor(MojalistaCodeActivity.this ,R.color.zatamnjeno));
        }

        saveurl4 = prefs.getString("unos4",null);

        if (saveurl4 != null) {

            c4.setBackgroundColor(ContextCompat.getColor(MojalistaCodeActivity.this ,R.color.zatamnjeno));
        }

        saveurl5 = prefs.getString("unos5",null);

        if (saveurl5 != null) {

            c5.setBackgroundColor(ContextCompat.getColor(MojalistaCodeActivity.this ,R.color.zatamnjeno));
        }

        saveurl6= prefs.getString("unos6",null);

        if (saveurl6 != null) {

            c6.setBackgroundColor(ContextCompat.getColor(MojalistaCodeActivity.this ,R.color.zatamnjeno));
        }

        saveurl7 = prefs.getString("unos7",null);

        if (saveurl7 != null) {

            c7.setBackgroundColor(ContextCompat.getColor(MojalistaCodeActivity.this ,R.color.zatamnjeno));
        }

        saveurl8 = prefs.getString("unos8",null);

        if (saveurl8 != null) {

            c8.setBackgroundColor(ContextCompat.getColor(MojalistaCodeActivity.this ,R.color.zatamnjeno));
        }

        saveurl9= prefs.getString("unos9",null);

        if (saveurl9 != null) {

            c9.setBackgroundColor(ContextCompat.getColor(MojalistaCodeActivity.this ,R.color.zatamnjeno));
        }

        saveurl10 = prefs.getString("unos10",null);

        // The last of the ten checks. All rows are colored before the fields are filled and before
        // any listener exists, so the colors reflect only what was stored when the screen was
        // created.
        if (saveurl10  != null) {

            c10.setBackgroundColor(ContextCompat.getColor(MojalistaCodeActivity.this ,R.color.zatamnjeno));
        }






// Names are read without any recoloring, so a slot with a stored name but no stored code keeps its
// normal background.
savename1 = prefs.getString("name1", null);

savename2 = prefs.getString("name2", null);

savename3 = prefs.getString("name3", null);

savename4 = prefs.getString("name4", null);

savename5 = prefs.getString("name5", null);

savename6= prefs.getString("name6", null);

savename7= prefs.getString("name7", null);

savename8= prefs.getString("name8", null);

savename9= prefs.getString("name9", null);

savename10= prefs.getString("name10", null);


        // setText with a null stored value shows an empty field, so a never-saved slot starts
        // blank. A saved slot shows exactly the text that was entered, including any characters
        // around the code.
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

        // The name fields are filled the same way from the nameN values, and a null name also
        // leaves its field blank.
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








        //input 1
        btnsave1.setOnClickListener(new View.OnClickListener() {
            // Runs on the main thread at each tap. It shows the checking toast, tests url1's text
            // against the ten codes, and for each code found stores that code's list under url1
            // and the full text under unos1, sets the flag keys, then calls Vrati.
            @Override
            public void onClick(View v) {

                // The checking toast is shown before any test, so it appears on every tap,
                // including taps that end in "Code not found...". With TOP gravity, its y offset
                // of 60 places it lower on the screen than the not-found toast, which uses 0.
                Toast toast = Toast.makeText(getApplicationContext(), "Checking Code..." , Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 60);
                toast.show();

                // contains is a case-sensitive substring test. "xbk5un9x" matches, but "BK5UN9"
                // does not. getText is read again in each test, so every test sees the field as it
                // is at the tap.
                if (url1.getText().toString().contains("bk5un9")) {

                    // lista1 goes under url1, while the raw entered text goes under unos1. That
                    // way the next onCreate shows what the user typed rather than the stored
                    // address.
                    editor.putString("url1", lista1);
                    editor.putString("unos1",url1.getText().toString() );
                    // code and save1 are written as flags with the value 1. This class writes them
                    // but never reads them back.
                    editor.putInt("code", 1);
                    editor.putInt("save1", 1);
                    // apply updates the in-memory preferences at once and writes the file in the
                    // background. The new values are therefore readable well before the 3000 ms
                    // delay in Vrati ends.
                    editor.apply();
                    // Vrati is called only after apply, so the values are already in the
                    // preferences when the screen switch is scheduled.
                    Vrati();
                }

                // The tests are separate ifs, not an else-if chain. Text holding two codes runs
                // both branches in order, the later list is what remains under url1, and Vrati is
                // posted once for each match.
                if (url1.getText().toString().contains("3vk6fy")) {

                    editor.putString("url1", lista2);
                    editor.putString("unos1",url1.getText().toString() );
                    editor.putInt("code1", 1);
                    editor.putInt("save1", 1);
                    editor.apply();
                    Vrati();
                }

                if (url1.getText().toString().contains("hg499z")) {

                    editor.putString("url1", lista3);
                    editor.putString("unos1",url1.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save1", 1);
                    editor.apply();
                    Vrati();
                }

                if (url1.getText().toString().contains("juyr4q")) {

                    editor.putString("url1", lista4);
                    editor.putString("unos1",url1.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save1", 1);
                    editor.apply();
                    Vrati();
                }

                // Example: typing "m796yt" passes only this test. url1 becomes lista5 and unos1
                // becomes "m796yt". The final else-if is then skipped, because its list of negated
                // checks includes m796yt.
                if (url1.getText().toString().contains("m796yt")) {

                    editor.putString("url1", lista5);
                    editor.putString("unos1",url1.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save1", 1);
                    editor.apply();
                    Vrati();
                }
                if (url1.getText().toString().contains("t34g2i")) {

                    editor.putString("url1", lista6);
                    editor.putString("unos1",url1.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save1", 1);
                    editor.apply();
                    Vrati();
                }
                if (url1.getText().toString().contains("9t6amc")) {

                    editor.putString("url1", lista7);
                    editor.putString("unos1",url1.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save1", 1);
                    editor.apply();
                    Vrati();
                }
                if (url1.getText().toString().contains("2dete3")) {

                    editor.putString("url1", lista8);
                    editor.putString("unos1",url1.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save1", 1);
                    editor.apply();
                    Vrati();
                }

                if (url1.getText().toString().contains("vunm6d")) {

                    editor.putString("url1", lista9);
                    editor.putString("unos1",url1.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save1", 1);
                    editor.apply();
                    Vrati();
                }
                // The trailing else-if belongs to this last test only. It repeats the negation of
                // all ten codes so that the not-found toast appears only when no branch above has
                // run.
                if (url1.getText().toString().contains("e9zok5")) {

                    editor.putString("url1", lista10);
                    editor.putString("unos1",url1.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save1", 1);
                    editor.apply();
                    Vrati();
                }
                else if (!url1.getText().toString().contains("bk5un9") && !url1.getText().toString().contains("3vk6fy") && !url1.getText().toString().contains("hg499z") &&
                         !url1.getText().toString().contains("juyr4q") &&!url1.getText().toString().contains("m796yt") && !url1.getText().toString().contains("t34g2i") &&
                         !url1.getText().toString().contains("9t6amc") && !url1.getText().toString().contains("2dete3") && !url1.getText().toString().contains("vunm6d") &&
                         !url1.getText().toString().contains("e9zok5")
                        ) {
                    // This toast is the only result of unknown text: nothing is written and Vrati
                    // is not called, so the screen stays open for another try. Empty text also
                    // ends here, since an empty string contains none of the codes.
                    Toast toast1 = Toast.makeText(getApplicationContext(), "Code not found...", Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
                    toast1.show();
                }

            }
        });


        //input 2

        btnsave2.setOnClickListener(new View.OnClickListener() {
            // Same flow for slot 2, which reads url2 and writes url2, unos2 and save2. Slot 2's
            // keys never touch slot 1's, so saving here keeps whatever code slot 1 already holds.
            @Override
            public void onClick(View v) {


                // Each tap creates a new toast object. A quick second tap queues another checking
                // toast instead of reusing this one.
                Toast toast = Toast.makeText(getApplicationContext(), "Checking Code..." , Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 60);
                toast.show();

                if (url2.getText().toString().contains("bk5un9")) {

                    editor.putString("url2", lista1);
                    editor.putString("unos2",url2.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save2", 1);
                    editor.apply();
                    Vrati();
                }
                // Worked case: url2 text "abc3vk6fyz" fails the test above and passes this one.
                // url2 gets lista2, and unos2 gets the whole string "abc3vk6fyz", not just the
                // code.
                if (url2.getText().toString().contains("3vk6fy")) {

                    editor.putString("url2", lista2);
                    editor.putString("unos2",url2.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save2", 1);
                    editor.apply();
                    Vrati();
                }

                if (url2.getText().toString().contains("hg499z")) {

                    editor.putString("url2", lista3);
                    editor.putString("unos2",url2.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save2", 1);
                    editor.apply();
                    Vrati();
                }

                if (url2.getText().toString().contains("juyr4q")) {

                    editor.putString("url2", lista4);
                    editor.putString("unos2",url2.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save2", 1);
                    editor.apply();
                    Vrati();
                }

                if (url2.getText().toString().contains("m796yt")) {

                    editor.putString("url2", lista5);
                    editor.putString("unos2",url2.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save2", 1);
                    editor.apply();
                    Vrati();
                }
                if (url2.getText().toString().contains("t34g2i")) {

                    editor.putString("url2", lista6);
                    editor.putString("unos2",url2.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save2", 1);
                    editor.apply();
                    Vrati();
                }
                if (url2.getText().toString().contains("9t6amc")) {

                    editor.putString("url2", lista7);
                    editor.putString("unos2",url2.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save2", 1);
                    editor.apply();
                    Vrati();
                }
                if (url2.getText().toString().contains("2dete3")) {

                    editor.putString("url2", lista8);
                    editor.putString("unos2",url2.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save2", 1);
                    editor.apply();
                    Vrati();
                }

                if (url2.getText().toString().contains("vunm6d")) {

                    editor.putString("url2", lista9);
                    editor.putString("unos2",url2.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save2", 1);
                    editor.apply();
                    Vrati();
                }
                // Shares the else-if below. Without the repeated negations there, any text lacking
                // e9zok5 would show the not-found toast even after an earlier code had matched and
                // been saved.
                if (url2.getText().toString().contains("e9zok5")) {

                    editor.putString("url2", lista10);
                    editor.putString("unos2",url2.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save2", 1);
                    editor.apply();
                    Vrati();
                }
                else if (!url2.getText().toString().contains("bk5un9") && !url2.getText().toString().contains("3vk6fy") && !url2.getText().toString().contains("hg499z") &&
                        !url2.getText().toString().contains("juyr4q") &&!url2.getText().toString().contains("m796yt") && !url2.getText().toString().contains("t34g2i") &&
                        !url2.getText().toString().contains("9t6amc") && !url2.getText().toString().contains("2dete3") && !url2.getText().toString().contains("vunm6d") &&
                        !url2.getText().toString().contains("e9zok5")
                        ) {

                    // Unknown text in slot 2 leaves url2 and unos2 as they were, so a slot saved
                    // earlier keeps its old list and stays darkened the next time the screen
                    // opens.
                    Toast toast1 = Toast.makeText(getApplicationContext(), "Code not found...", Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
                    toast1.show();
                }

            }
        });

        //input 3

        btnsave3.setOnClickListener(new View.OnClickListener() {
            // Slot 3 writes url3, unos3 and save3. The code flag is a single key shared by the
            // slots, so after a save it holds 1 no matter which slot was used.
            @Override
            public void onClick(View v) {

                Toast toast = Toast.makeText(getApplicationContext(), "Checking Code..." , Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 60);
                toast.show();

                // Because the test looks for a substring, a leading or trailing space, or a code
                // pasted inside longer text, still matches. In those cases unos3 keeps the spaces
                // and surrounding text.
                if (url3.getText().toString().contains("bk5un9")) {

                    editor.putString("url3", lista1);
                    editor.putString("unos3",url3.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save3", 1);
                    editor.apply();
                    Vrati();
                }
                if (url3.getText().toString().contains("3vk6fy")) {

                    editor.putString("url3", lista2);
                    editor.putString("unos3",url3.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save3", 1);
                    editor.apply();
                    Vrati();
                }
                if (url3.getText().toString().contains("hg499z")) {

                    editor.putString("url3", lista3);
                    editor.putString("unos3",url3.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save3", 1);
                    editor.apply();
                    Vrati();
                }
                if (url3.getText().toString().contains("juyr4q")) {

                    editor.putString("url3", lista4);
                    editor.putString("unos3",url3.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save3", 1);
                    editor.apply();
                    Vrati();
                }
                if (url3.getText().toString().contains("m796yt")) {

                    editor.putString("url3", lista5);
                    editor.putString("unos3",url3.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save3", 1);
                    editor.apply();
                    Vrati();
                }
                if (url3.getText().toString().contains("t34g2i")) {

                    editor.putString("url3", lista6);
                    editor.putString("unos3",url3.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save3", 1);
                    editor.apply();
                    Vrati();
                }
                if (url3.getText().toString().contains("9t6amc")) {

                    editor.putString("url3", lista7);
                    editor.putString("unos3",url3.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save3", 1);
                    editor.apply();
                    Vrati();
                }
                if (url3.getText().toString().contains("2dete3")) {

                    editor.putString("url3", lista8);
                    editor.putString("unos3",url3.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save3", 1);
                    editor.apply();
                    Vrati();
                }

                if (url3.getText().toString().contains("vunm6d")) {

                    editor.putString("url3", lista9);
                    editor.putString("unos3",url3.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save3", 1);
                    editor.apply();
                    Vrati();
                }
                // e9zok5 is the last code tested in every slot. If the text held both bk5un9 and
                // e9zok5, url3 would be set to lista1 and then to lista10, and lista10 would be
                // what stays stored.
                if (url3.getText().toString().contains("e9zok5")) {

                    editor.putString("url3", lista10);
                    editor.putString("unos3",url3.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save3", 1);
                    editor.apply();
                    Vrati();
                }
                else if (!url3.getText().toString().contains("bk5un9") && !url3.getText().toString().contains("3vk6fy") && !url3.getText().toString().contains("hg499z") &&
                        !url3.getText().toString().contains("juyr4q") &&!url3.getText().toString().contains("m796yt") && !url3.getText().toString().contains("t34g2i") &&
                        !url3.getText().toString().contains("9t6amc") && !url3.getText().toString().contains("2dete3") && !url3.getText().toString().contains("vunm6d") &&
                        !url3.getText().toString().contains("e9zok5")
                        ) {
                    // Reached only when none of the ten substrings is present. The field keeps the
                    // typed text, so it can be corrected and saved again.
                    Toast toast1 = Toast.makeText(getApplicationContext(), "Code not found...", Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
                    toast1.show();
                }

            }
        });

        //input 4

        btnsave4.setOnClickListener(new View.OnClickListener() {
            // Slot 4 uses url4, unos4 and save4. The field still holds the same text after a save,
            // so pressing btnsave4 again within the delay saves the same values again and posts
            // another switch.
            @Override
            public void onClick(View v) {

                Toast toast = Toast.makeText(getApplicationContext(), "Checking Code..." , Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 60);
                toast.show();

                // The check order is the same in every slot. Reordering the tests in one listener
                // alone would change which list wins for text with more than one code, but only in
                // that slot.
                if (url4.getText().toString().contains("bk5un9")) {

                    editor.putString("url4", lista1);
                    editor.putString("unos4",url4.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save4", 1);
                    editor.apply();
                    Vrati();
                }
                if (url4.getText().toString().contains("3vk6fy")) {

                    editor.putString("url4", lista2);
                    editor.putString("unos4",url4.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save4", 1);
                    editor.apply();
                    Vrati();
                }

                if (url4.getText().toString().contains("hg499z")) {

                    editor.putString("url4", lista3);
                    editor.putString("unos4",url4.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save4", 1);
                    editor.apply();
                    Vrati();
                }

                if (url4.getText().toString().contains("juyr4q")) {

                    editor.putString("url4", lista4);
                    editor.putString("unos4",url4.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save4", 1);
                    editor.apply();
                    Vrati();
                }

                if (url4.getText().toString().contains("m796yt")) {

                    editor.putString("url4", lista5);
                    editor.putString("unos4",url4.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save4", 1);
                    editor.apply();
                    Vrati();
                }
                if (url4.getText().toString().contains("t34g2i")) {

                    editor.putString("url4", lista6);
                    editor.putString("unos4",url4.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save4", 1);
                    editor.apply();
                    Vrati();
                }
                if (url4.getText().toString().contains("9t6amc")) {

                    editor.putString("url4", lista7);
                    editor.putString("unos4",url4.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save4", 1);
                    editor.apply();
                    Vrati();
                }
                if (url4.getText().toString().contains("2dete3")) {

                    editor.putString("url4", lista8);
                    editor.putString("unos4",url4.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save4", 1);
                    editor.apply();
                    Vrati();
                }

                if (url4.getText().toString().contains("vunm6d")) {

                    editor.putString("url4", lista9);
                    editor.putString("unos4",url4.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save4", 1);
                    editor.apply();
                    Vrati();
                }
                if (url4.getText().toString().contains("e9zok5")) {

                    editor.putString("url4", lista10);
                    editor.putString("unos4",url4.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save4", 1);
                    editor.apply();
                    Vrati();
                }
                else if (!url4.getText().toString().contains("bk5un9") && !url4.getText().toString().contains("3vk6fy") && !url4.getText().toString().contains("hg499z") &&
                        !url4.getText().toString().contains("juyr4q") &&!url4.getText().toString().contains("m796yt") && !url4.getText().toString().contains("t34g2i") &&
                        !url4.getText().toString().contains("9t6amc") && !url4.getText().toString().contains("2dete3") && !url4.getText().toString().contains("vunm6d") &&
                        !url4.getText().toString().contains("e9zok5")
                        ) {
                    // Same not-found path for slot 4; none of slot 4's keys is written on this
                    // path.
                    Toast toast1 = Toast.makeText(getApplicationContext(), "Code not found...", Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
                    toast1.show();
                }

            }
        });

        //input 5

        btnsave5.setOnClickListener(new View.OnClickListener() {
            // Slot 5's row color is set only in onCreate. A successful save here therefore does
            // not darken c5 until the activity is created again.
            @Override
            public void onClick(View v) {

                Toast toast = Toast.makeText(getApplicationContext(), "Checking Code..." , Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 60);
                toast.show();

                if (url5.getText().toString().contains("bk5un9")) {

                    editor.putString("url5", lista1);
                    editor.putString("unos5",url5.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save5", 1);
                    editor.apply();
                    Vrati();
                }
                if (url5.getText().toString().contains("3vk6fy")) {

                    editor.putString("url5", lista2);
                    editor.putString("unos5",url5.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save5", 1);
                    editor.apply();
                    Vrati();
                }

                if (url5.getText().toString().contains("hg499z")) {

                    editor.putString("url5", lista3);
                    editor.putString("unos5",url5.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save5", 1);
                    editor.apply();
                    Vrati();
                }

                if (url5.getText().toString().contains("juyr4q")) {

                    editor.putString("url5", lista4);
                    editor.putString("unos5",url5.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save5", 1);
                    editor.apply();
                    Vrati();
                }

                // Example: "m796yt" typed in slot 5 stores lista5 under url5, while the same code
                // typed in slot 2 stores lista5 under url2. The code picks the list; the button
                // picks the slot.
                if (url5.getText().toString().contains("m796yt")) {

                    editor.putString("url5", lista5);
                    editor.putString("unos5",url5.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save5", 1);
                    editor.apply();
                    Vrati();
                }
                if (url5.getText().toString().contains("t34g2i")) {

                    editor.putString("url5", lista6);
                    editor.putString("unos5",url5.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save5", 1);
                    editor.apply();
                    Vrati();
                }
                if (url5.getText().toString().contains("9t6amc")) {

                    editor.putString("url5", lista7);
                    editor.putString("unos5",url5.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save5", 1);
                    editor.apply();
                    Vrati();
                }
                if (url5.getText().toString().contains("2dete3")) {

                    editor.putString("url5", lista8);
                    editor.putString("unos5",url5.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save5", 1);
                    editor.apply();
                    Vrati();
                }

                if (url5.getText().toString().contains("vunm6d")) {

                    editor.putString("url5", lista9);
                    editor.putString("unos5",url5.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save5", 1);
                    editor.apply();
                    Vrati();
                }
                if (url5.getText().toString().contains("e9zok5")) {

                    editor.putString("url5", lista10);
                    editor.putString("unos5",url5.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save5", 1);
                    editor.apply();
                    Vrati();
                }
                else if (!url5.getText().toString().contains("bk5un9") && !url5.getText().toString().contains("3vk6fy") && !url5.getText().toString().contains("hg499z") &&
                        !url5.getText().toString().contains("juyr4q") &&!url5.getText().toString().contains("m796yt") && !url5.getText().toString().contains("t34g2i") &&
                        !url5.getText().toString().contains("9t6amc") && !url5.getText().toString().contains("2dete3") && !url5.getText().toString().contains("vunm6d") &&
                        !url5.getText().toString().contains("e9zok5")
                        ) {
                    // Slot 5 falls back to the same toast, at the top of the screen with no
                    // vertical offset.
                    Toast toast1 = Toast.makeText(getApplicationContext(), "Code not found...", Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
                    toast1.show();
                }
            }
        });

        //input 6

        btnsave6.setOnClickListener(new View.OnClickListener() {
            // Slot 6 shares the editor with the other nine listeners. Every branch calls apply
            // right after its puts, so no staged value from one slot is left pending for another
            // slot's tap.
            @Override
            public void onClick(View v) {

                Toast toast = Toast.makeText(getApplicationContext(), "Checking Code..." , Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 60);
                toast.show();

                if (url6.getText().toString().contains("bk5un9")) {

                    editor.putString("url6", lista1);
                    editor.putString("unos6",url6.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save6", 1);
                    editor.apply();
                    Vrati();
                }
                if (url6.getText().toString().contains("3vk6fy")) {

                    editor.putString("url6", lista2);
                    editor.putString("unos6",url6.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save6", 1);
                    editor.apply();
                    Vrati();
                }

                if (url6.getText().toString().contains("hg499z")) {

                    editor.putString("url6", lista3);
                    editor.putString("unos6",url6.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save6", 1);
                    editor.apply();
                    Vrati();
                }

                if (url6.getText().toString().contains("juyr4q")) {

                    editor.putString("url6", lista4);
                    editor.putString("unos6",url6.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save6", 1);
                    editor.apply();
                    Vrati();
                }

                if (url6.getText().toString().contains("m796yt")) {

                    editor.putString("url6", lista5);
                    editor.putString("unos6",url6.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save6", 1);
                    editor.apply();
                    Vrati();
                }
                if (url6.getText().toString().contains("t34g2i")) {

                    editor.putString("url6", lista6);
                    editor.putString("unos6",url6.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save6", 1);
                    editor.apply();
                    Vrati();
                }
                if (url6.getText().toString().contains("9t6amc")) {

                    editor.putString("url6", lista7);
                    editor.putString("unos6",url6.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save6", 1);
                    editor.apply();
                    Vrati();
                }
                if (url6.getText().toString().contains("2dete3")) {

                    editor.putString("url6", lista8);
                    editor.putString("unos6",url6.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save6", 1);
                    editor.apply();
                    Vrati();
                }

                if (url6.getText().toString().contains("vunm6d")) {

                    editor.putString("url6", lista9);
                    editor.putString("unos6",url6.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save6", 1);
                    editor.apply();
                    Vrati();
                }
                // The last code for slot 6 again carries the shared else-if. Its not-found check
                // has to list all ten codes, because this if alone cannot tell whether an earlier
                // branch already matched.
                if (url6.getText().toString().contains("e9zok5")) {

                    editor.putString("url6", lista10);
                    editor.putString("unos6",url6.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save6", 1);
                    editor.apply();
                    Vrati();
                }
                else if (!url6.getText().toString().contains("bk5un9") && !url6.getText().toString().contains("3vk6fy") && !url6.getText().toString().contains("hg499z") &&
                        !url6.getText().toString().contains("juyr4q") &&!url6.getText().toString().contains("m796yt") && !url6.getText().toString().contains("t34g2i") &&
                        !url6.getText().toString().contains("9t6amc") && !url6.getText().toString().contains("2dete3") && !url6.getText().toString().contains("vunm6d") &&
                        !url6.getText().toString().contains("e9zok5")
                        ) {
                    // Text with no code in slot 6 ends here, and url6 and unos6 keep their earlier
                    // values.
                    Toast toast1 = Toast.makeText(getApplicationContext(), "Code not found...", Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
                    toast1.show();
                }

            }
        });

        //input 7

        btnsave7.setOnClickListener(new View.OnClickListener() {
            // Slot 7 follows the same order: checking toast, ten tests, then the not-found
            // fallback. Only the field url7 and the keys url7, unos7 and save7 differ.
            @Override
            public void onClick(View v) {

                Toast toast = Toast.makeText(getApplicationContext(), "Checking Code..." , Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 60);
                toast.show();

                if (url7.getText().toString().contains("bk5un9")) {

                    editor.putString("url7", lista1);
                    editor.putString("unos7",url7.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save7", 1);
                    editor.apply();
                    Vrati();
                }
                if (url7.getText().toString().contains("3vk6fy")) {

                    editor.putString("url7", lista2);
                    editor.putString("unos7",url7.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save7", 1);
                    editor.apply();
                    Vrati();
                }
                if (url7.getText().toString().contains("hg499z")) {

                    editor.putString("url7", lista3);
                    editor.putString("unos7",url7.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save7", 1);
                    editor.apply();
                    Vrati();
                }
                if (url7.getText().toString().contains("juyr4q")) {

                    editor.putString("url7", lista4);
                    editor.putString("unos7",url7.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save7", 1);
                    editor.apply();
                    Vrati();
                }
                // Example: text "juyr4q m796yt" passes both the test above and this one. url7 is
                // set to lista4 and then to lista5, both applies run, and Vrati posts two delayed
                // switches back to back.
                if (url7.getText().toString().contains("m796yt")) {

                    editor.putString("url7", lista5);
                    editor.putString("unos7",url7.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save7", 1);
                    editor.apply();
                    Vrati();
                }
                if (url7.getText().toString().contains("t34g2i")) {

                    editor.putString("url7", lista6);
                    editor.putString("unos7",url7.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save7", 1);
                    editor.apply();
                    Vrati();
                }
                if (url7.getText().toString().contains("9t6amc")) {

                    editor.putString("url7", lista7);
                    editor.putString("unos7",url7.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save7", 1);
                    editor.apply();
                    Vrati();
                }
                if (url7.getText().toString().contains("2dete3")) {

                    editor.putString("url7", lista8);
                    editor.putString("unos7",url7.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save7", 1);
                    editor.apply();
                    Vrati();
                }

                if (url7.getText().toString().contains("vunm6d")) {

                    editor.putString("url7", lista9);
                    editor.putString("unos7",url7.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save7", 1);
                    editor.apply();
                    Vrati();
                }
                if (url7.getText().toString().contains("e9zok5")) {

                    editor.putString("url7", lista10);
                    editor.putString("unos7",url7.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save7", 1);
                    editor.apply();
                    Vrati();
                }
                else if (!url7.getText().toString().contains("bk5un9") && !url7.getText().toString().contains("3vk6fy") && !url7.getText().toString().contains("hg499z") &&
                        !url7.getText().toString().contains("juyr4q") &&!url7.getText().toString().contains("m796yt") && !url7.getText().toString().contains("t34g2i") &&
                        !url7.getText().toString().contains("9t6amc") && !url7.getText().toString().contains("2dete3") && !url7.getText().toString().contains("vunm6d") &&
                        !url7.getText().toString().contains("e9zok5")
                        ) {
                    // Slot 7's not-found path writes nothing, so any earlier url7 value survives.
                    Toast toast1 = Toast.makeText(getApplicationContext(), "Code not found...", Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
                    toast1.show();
                }
            }
        });

        //input 8

        btnsave8.setOnClickListener(new View.OnClickListener() {
            // Slot 8 uses url8, unos8 and save8. Taps are handled one at a time on the main
            // thread, so two buttons cannot interleave their writes through the shared editor.
            @Override
            public void onClick(View v) {


                Toast toast = Toast.makeText(getApplicationContext(), "Checking Code..." , Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 60);
                toast.show();

                if (url8.getText().toString().contains("bk5un9")) {

                    editor.putString("url8", lista1);
                    editor.putString("unos8",url8.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save8", 1);
                    editor.apply();
                    Vrati();
                }
                if (url8.getText().toString().contains("3vk6fy")) {

                    editor.putString("url8", lista2);
                    editor.putString("unos8",url8.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save8", 1);
                    editor.apply();
                    Vrati();
                }
                if (url8.getText().toString().contains("hg499z")) {

                    editor.putString("url8", lista3);
                    editor.putString("unos8",url8.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save8", 1);
                    editor.apply();
                    Vrati();
                }
                if (url8.getText().toString().contains("juyr4q")) {

                    editor.putString("url8", lista4);
                    editor.putString("unos8",url8.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save8", 1);
                    editor.apply();
                    Vrati();
                }
                if (url8.getText().toString().contains("m796yt")) {

                    editor.putString("url8", lista5);
                    editor.putString("unos8",url8.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save8", 1);
                    editor.apply();
                    Vrati();
                }
                if (url8.getText().toString().contains("t34g2i")) {

                    editor.putString("url8", lista6);
                    editor.putString("unos8",url8.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save8", 1);
                    editor.apply();
                    Vrati();
                }
                if (url8.getText().toString().contains("9t6amc")) {

                    editor.putString("url8", lista7);
                    editor.putString("unos8",url8.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save8", 1);
                    editor.apply();
                    Vrati();
                }
                // A match on "2dete3" stores lista8 under url8. Here the slot number and the list
                // number happen to coincide; the code, not the slot, picks lista8.
                if (url8.getText().toString().contains("2dete3")) {

                    editor.putString("url8", lista8);
                    editor.putString("unos8",url8.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save8", 1);
                    editor.apply();
                    Vrati();
                }

                if (url8.getText().toString().contains("vunm6d")) {

                    editor.putString("url8", lista9);
                    editor.putString("unos8",url8.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save8", 1);
                    editor.apply();
                    Vrati();
                }
                if (url8.getText().toString().contains("e9zok5")) {

                    editor.putString("url8", lista10);
                    editor.putString("unos8",url8.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save8", 1);
                    editor.apply();
                    Vrati();
                }
                else if (!url8.getText().toString().contains("bk5un9") && !url8.getText().toString().contains("3vk6fy") && !url8.getText().toString().contains("hg499z") &&
                        !url8.getText().toString().contains("juyr4q") &&!url8.getText().toString().contains("m796yt") && !url8.getText().toString().contains("t34g2i") &&
                        !url8.getText().toString().contains("9t6amc") && !url8.getText().toString().contains("2dete3") && !url8.getText().toString().contains("vunm6d") &&
                        !url8.getText().toString().contains("e9zok5")
                        ) {
                    // Unknown text in slot 8 only shows this toast, and the screen stays open.
                    Toast toast1 = Toast.makeText(getApplicationContext(), "Code not found...", Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
                    toast1.show();
                }

            }
        });

        //input 9

        btnsave9.setOnClickListener(new View.OnClickListener() {
            // Slot 9 reads url9 and writes url9 and unos9, along with flag keys, in each matching
            // branch.
            @Override
            public void onClick(View v) {

                Toast toast = Toast.makeText(getApplicationContext(), "Checking Code..." , Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 60);
                toast.show();

                if (url9.getText().toString().contains("bk5un9")) {

                    editor.putString("url9", lista1);
                    editor.putString("unos9",url9.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save9", 1);
                    editor.apply();
                    Vrati();
                }
                if (url9.getText().toString().contains("3vk6fy")) {

                    editor.putString("url9", lista2);
                    editor.putString("unos9",url9.getText().toString() );
                    editor.putInt("code", 1);
                    editor.apply();
                    Vrati();
                }
                if (url9.getText().toString().contains("hg499z")) {

                    editor.putString("url9", lista3);
                    editor.putString("unos9",url9.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save9", 1);
                    editor.apply();
                    Vrati();
                }
                if (url9.getText().toString().contains("juyr4q")) {

                    editor.putString("url9", lista4);
                    editor.putString("unos9",url9.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save9", 1);
                    editor.apply();
                    Vrati();
                }

                if (url9.getText().toString().contains("m796yt")) {

                    editor.putString("url9", lista5);
                    editor.putString("unos9",url9.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save9", 1);
                    editor.apply();
                    Vrati();
                }
                if (url9.getText().toString().contains("t34g2i")) {

                    editor.putString("url9", lista6);
                    editor.putString("unos9",url9.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save9", 1);
                    editor.apply();
                    Vrati();
                }
                if (url9.getText().toString().contains("9t6amc")) {

                    editor.putString("url9", lista7);
                    editor.putString("unos9",url9.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save9", 1);
                    editor.apply();
                    Vrati();
                }
                if (url9.getText().toString().contains("2dete3")) {

                    editor.putString("url9", lista8);
                    editor.putString("unos9",url9.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save9", 1);
                    editor.apply();
                    Vrati();
                }

                // vunm6d is the ninth code, so it selects lista9. The slot and list numbers match
                // here only because this code sits ninth in the check order.
                if (url9.getText().toString().contains("vunm6d")) {

                    editor.putString("url9", lista9);
                    editor.putString("unos9",url9.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save9", 1);
                    editor.apply();
                    Vrati();
                }
                if (url9.getText().toString().contains("e9zok5")) {

                    editor.putString("url9", lista10);
                    editor.putString("unos9",url9.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save9", 1);
                    editor.apply();
                    Vrati();
                }
                else if (!url9.getText().toString().contains("bk5un9") && !url9.getText().toString().contains("3vk6fy") && !url9.getText().toString().contains("hg499z") &&
                        !url9.getText().toString().contains("juyr4q") &&!url9.getText().toString().contains("m796yt") && !url9.getText().toString().contains("t34g2i") &&
                        !url9.getText().toString().contains("9t6amc") && !url9.getText().toString().contains("2dete3") && !url9.getText().toString().contains("vunm6d") &&
                        !url9.getText().toString().contains("e9zok5")
                        ) {
                    // Slot 9 shows the same not-found toast when none of the codes is present,
                    // including when the field is empty.
                    Toast toast1 = Toast.makeText(getApplicationContext(), "Code not found...", Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
                    toast1.show();
                }
            }
        });

        //input 10

        btnsave10.setOnClickListener(new View.OnClickListener() {
            // Slot 10's listener is the last one set up. All ten are attached before onCreate
            // returns, so every button responds as soon as the screen appears.
            @Override
            public void onClick(View v) {

                Toast toast = Toast.makeText(getApplicationContext(), "Checking Code..." , Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, 60);
                toast.show();

                // This slot's keys end in 10. onCreate reads unos10 back with the same spelling;
                // if the two spellings differed, the field would show blank on the next visit even
                // after a save.
                if (url10.getText().toString().contains("bk5un9")) {

                    editor.putString("url10", lista1);
                    editor.putString("unos10",url10.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save10", 1);
                    editor.apply();
                    Vrati();
                }
                if (url10.getText().toString().contains("3vk6fy")) {

                    editor.putString("url10", lista2);
                    editor.putString("unos10",url10.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save10", 1);
                    editor.apply();
                    Vrati();
                }
                if (url10.getText().toString().contains("hg499z")) {

                    editor.putString("url10", lista3);
                    editor.putString("unos10",url10.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save10", 1);
                    editor.apply();
                    Vrati();
                }
                if (url10.getText().toString().contains("juyr4q")) {

                    editor.putString("url10", lista4);
                    editor.putString("unos10",url10.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save10", 1);
                    editor.apply();
                    Vrati();
                }

                if (url10.getText().toString().contains("m796yt")) {

                    editor.putString("url10", lista5);
                    editor.putString("unos10",url10.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save10", 1);
                    editor.apply();
                    Vrati();
                }
                if (url10.getText().toString().contains("t34g2i")) {

                    editor.putString("url10", lista6);
                    editor.putString("unos10",url10.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save10", 1);
                    editor.apply();
                    Vrati();
                }
                if (url10.getText().toString().contains("9t6amc")) {

                    editor.putString("url10", lista7);
                    editor.putString("unos10",url10.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save10", 1);
                    editor.apply();
                    Vrati();
                }
                if (url10.getText().toString().contains("2dete3")) {

                    editor.putString("url10", lista8);
                    editor.putString("unos10",url10.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save10", 1);
                    editor.apply();
                    Vrati();
                }

                if (url10.getText().toString().contains("vunm6d")) {

                    editor.putString("url10", lista9);
                    editor.putString("unos10",url10.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save10", 1);
                    editor.apply();
                    Vrati();
                }
                // The tenth code maps to lista10 in slot 10 as well. The else-if below is again
                // tied only to this test.
                if (url10.getText().toString().contains("e9zok5")) {

                    editor.putString("url10", lista10);
                    editor.putString("unos10",url10.getText().toString() );
                    editor.putInt("code", 1);
                    editor.putInt("save10", 1);
                    editor.apply();
                    Vrati();
                }
                else if (!url10.getText().toString().contains("bk5un9") && !url10.getText().toString().contains("3vk6fy") && !url10.getText().toString().contains("hg499z") &&
                        !url10.getText().toString().contains("juyr4q") &&!url10.getText().toString().contains("m796yt") && !url10.getText().toString().contains("t34g2i") &&
                        !url10.getText().toString().contains("9t6amc") && !url10.getText().toString().contains("2dete3") && !url10.getText().toString().contains("vunm6d") &&
                        !url10.getText().toString().contains("e9zok5")
                        ) {
                    // In slot 10 too, the not-found toast has no other effect. The field keeps the
                    // typed text for another attempt, and nothing is written to the preferences.
                    Toast toast1 = Toast.makeText(getApplicationContext(), "Code not found...", Toast.LENGTH_SHORT);
                    toast1.setGravity(Gravity.TOP | Gravity.CENTER, 0, 0);
                    toast1.show();


                }

            }
        });




    }
}
