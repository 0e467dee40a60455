/*
 * Lets the user set up ten numbered list slots, each with a display name and a source that is
 * either a typed http URL or one of ten short codes mapped to preset list URLs. Each slot has
 * three buttons, wired in onCreate to its SetUrlN, SetCodeN or SetRenameN dialog, and each
 * dialog's OK handler writes through the shared editor and refreshes that slot's TextView. For
 * each slot the SharedPreferences file "save" holds nameN (label), unosN (what the user entered)
 * and urlN (the list URL), plus one kod int shared by all slots. onCreate must run first: it loads
 * prefs into the saveurl and savename fields and fills the lista fields that the code dialogs copy
 * into urlN.
 */
package com.telredor.iptve.iptve;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class MojeListe extends AppCompatActivity {
	/**
	 * Last entered source for each slot, mirrored from unosN: either a code or a typed URL.
	 * onCreate loads them with an empty-string default, so the contains("http") checks in SetCodeN
	 * and SetUrlN always get a non-null string. Each dialog updates its own field after a
	 * successful save, so later prefills match what was stored without rereading prefs.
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
	 * Display names loaded from nameN in onCreate, defaulting to "Lista1" to "Lista10". They are
	 * read only as the starting text of the rename dialogs.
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

	public int kod;

	/**
	 * Buttons that open SetCodeN for the same-numbered slot. Their listeners are attached at the
	 * end of onCreate.
	 */
	Button btncode1;
	Button btncode2;
	Button btncode3;
	Button btncode4;
	Button btncode5;
	Button btncode6;
	Button btncode7;
	Button btncode8;
	Button btncode9;
	Button btncode10;

	/**
	 * Buttons that open SetRenameN for the same-numbered slot.
	 */
	Button btnrename1;
	Button btnrename2;
	Button btnrename3;
	Button btnrename4;
	Button btnrename5;
	Button btnrename6;
	Button btnrename7;
	Button btnrename8;
	Button btnrename9;
	Button btnrename10;

	/**
	 * Buttons that open SetUrlN. They are declared out of numeric order, but onCreate binds each
	 * one to the view id and dialog with its own number.
	 */
	Button btnurl1;
	Button btnurl10;
	Button btnurl2;
	Button btnurl3;
	Button btnurl4;
	Button btnurl5;
	Button btnurl6;
	Button btnurl7;
	Button btnurl8;
	Button btnurl9;

	/**
	 * Preset list URLs, filled in onCreate. SetCodeN stores listaK under urlN when the input holds
	 * the K-th recognised code, so the slot number and the list number are independent. Example:
	 * entering the third code in slot 8 puts lista3 into url8 and "London" into name8.
	 */
	String lista1;
	String lista10;
	String lista2;
	String lista3;
	String lista4;
	String lista5;
	String lista6;
	String lista7;
	String lista8;
	String lista9;
	/**
	 * One editor shared by every dialog. Puts collect in it until apply, so a handler that puts
	 * several keys and then applies writes them together. A put left without a following apply
	 * would be written by the next apply from any dialog.
	 */
	SharedPreferences.Editor editor;

	/**
	 * Reader for the same "save" file. Only onCreate reads from it, so edits made later reach the
	 * screen through the fields and TextViews, not through prefs.
	 */
	SharedPreferences prefs;

	/**
	 * Log tag used only by the SetUrlN handlers.
	 */
	private static final String TAG = "MainActivity";
	/**
	 * Name label for each slot. onCreate writes "N - name", while the rename handlers write the
	 * bare name without the number prefix.
	 */
	TextView nametext1;
	TextView nametext2;
	TextView nametext3;
	TextView nametext4;
	TextView nametext5;
	TextView nametext6;
	TextView nametext7;
	TextView nametext8;
	TextView nametext9;
	TextView nametext10;

	/**
	 * Source label for each slot, showing the stored code or URL.
	 */
	TextView unostext1;
	TextView unostext2;
	TextView unostext3;
	TextView unostext4;
	TextView unostext5;
	TextView unostext6;
	TextView unostext7;
	TextView unostext8;
	TextView unostext9;
	TextView unostext10;

	/**
	 * Opens a text dialog for slot 1. On OK it looks for each of the ten recognised codes inside
	 * the input. Each match copies the matching lista field into url1, stores the raw input as
	 * unos1, sets name1 to that code's fixed label and kod to 1, then applies. The checks run in a
	 * fixed order and do not exclude each other, so an input holding two codes runs both blocks,
	 * and the later block's url1 and name1 win.
	 */
	public void SetCode1() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Add Download Code");
		final EditText input = new EditText(this);
		// Input type 1 is TYPE_CLASS_TEXT, a plain text field with no special keyboard.
		input.setInputType(1);
		// Prefills only when the stored entry does not contain "http", that is, a code entered
		// earlier or the empty default. A typed URL is offered back in SetUrl1 instead. With the
		// "" default the field starts blank.
		if (!saveurl1.contains("http")) {
			input.setText(saveurl1, TextView.BufferType.EDITABLE);
		}
		builder.setView(input);
		// The listener runs only when OK is pressed. Dismissing the dialog any other way writes
		// nothing and changes no label.
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// Read once; every check below tests this same string.
				String contains11 = input.getText().toString();
				// Shown on every OK, before any check, so it also appears ahead of a "Code not
				// found" toast. It sits 60 pixels from the top edge, while the not-found toast
				// uses offset 0.
				Toast toast4 = Toast.makeText(getApplicationContext(), "Checking Code...", Toast.LENGTH_SHORT);
				toast4.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP, 0, 60);
				toast4.show();
				// contains is a case-sensitive substring test, so the code may sit inside longer
				// text. Pasting a whole string that holds the code still matches, but the same
				// letters in upper case do not.
				if(contains11.contains("bk5un09"))
				{
					// url1 gets the preset list rather than the input. unos1 keeps the raw input,
					// so reopening this dialog prefills exactly what was typed, surrounding text
					// included.
					editor.putString("url1", lista1);
					editor.putString("unos1", contains11);
					editor.putString("name1", "Opera");
					// kod 1 records that the last save came from a code, and SetUrlN sets it back
					// to 0. The key is shared by all slots, so it reflects only the most recent
					// save in any slot.
					editor.putInt("kod", 1);
					// The label shows a fixed prefix followed by the input. onCreate shows the
					// stored unos1 without that prefix, so the label changes form once the
					// activity is recreated.
					unostext1.setText("https://bit..." + contains11);
					// Keeps the field in step with unos1, so SetCode1 and SetUrl1 prefill
					// correctly before the next onCreate.
					saveurl1 = contains11;
					// apply queues the write to disk, and the new values are visible at once to
					// anything reading this SharedPreferences file.
					editor.apply();
				}

				// An independent if rather than else-if. An input holding both this code and the
				// previous one is written twice, and this block's values are the ones that remain.
				if(contains11.contains("3vk6f1y"))
				{
					editor.putString("url1", lista2);
					editor.putString("unos1", contains11);
					editor.putString("name1", "Banana");
					editor.putInt("kod", 1);
					unostext1.setText("https://bit..." + contains11);
					saveurl1 = contains11;
					editor.apply();
				}

				// From this block on, name1 is put before unos1. The order of puts makes no
				// difference, because all of them are written by the same apply.
				if(contains11.contains("hg4992z"))
				{
					editor.putString("url1", lista3);
					editor.putString("name1", "London");
					editor.putInt("kod", 1);
					editor.putString("unos1", contains11);
					unostext1.setText("https://bit..." + contains11);
					saveurl1 = contains11;
					editor.apply();
				}

				// Fourth code: maps to lista4 and the label "Mars".
				if(contains11.contains("juyr43q"))
				{
					editor.putString("url1", lista4);
					editor.putString("name1", "Mars");
					editor.putInt("kod", 1);
					editor.putString("unos1", contains11);
					unostext1.setText("https://bit..." + contains11);
					saveurl1 = contains11;
					editor.apply();
				}

				// Fifth code: maps to lista5 and the label "Taxi".
				if(contains11.contains("m796y4t"))
				{
					editor.putString("url1", lista5);
					editor.putString("name1", "Taxi");
					editor.putInt("kod", 1);
					editor.putString("unos1", contains11);
					unostext1.setText("https://bit..." + contains11);
					saveurl1 = contains11;
					editor.apply();
				}

				// Sixth code: maps to lista6 and the label "Rumba".
				if(contains11.contains("t34g25i"))
				{
					editor.putString("url1", lista6);
					editor.putString("name1", "Rumba");
					editor.putInt("kod", 1);
					editor.putString("unos1", contains11);
					unostext1.setText("https://bit..." + contains11);
					saveurl1 = contains11;
					editor.apply();
				}

				// Seventh code: maps to lista7 and the label "Tesla".
				if(contains11.contains("9t6am6c"))
				{
					editor.putString("url1", lista7);
					editor.putString("name1", "Tesla");
					editor.putInt("kod", 1);
					editor.putString("unos1", contains11);
					unostext1.setText("https://bit..." + contains11);
					saveurl1 = contains11;
					editor.apply();
				}

				// Eighth code: maps to lista8 and the label "Batman".
				if(contains11.contains("2dete73"))
				{
					editor.putString("url1", lista8);
					editor.putString("name1", "Batman");
					editor.putInt("kod", 1);
					editor.putString("unos1", contains11);
					unostext1.setText("https://bit..." + contains11);
					saveurl1 = contains11;
					editor.apply();
				}

				// Ninth code: maps to lista9 and the label "Football".
				if(contains11.contains("vunm68d"))
				{
					editor.putString("url1", lista9);
					editor.putString("name1", "Football");
					editor.putInt("kod", 1);
					editor.putString("unos1", contains11);
					unostext1.setText("https://bit..." + contains11);
					saveurl1 = contains11;
					editor.apply();
				}

				// The last check. The not-found branch below is written as this if's else.
				if(contains11.contains("e9zok95"))
				{
					editor.putString("url1", lista10);
					editor.putString("name1", "Stalker");
					editor.putInt("kod", 1);
					editor.putString("unos1", contains11);
					unostext1.setText("https://bit..." + contains11);
					saveurl1 = contains11;
					editor.apply();
				}

				else if (!contains11.contains("bk5un09") & !contains11.contains("3vk6f1y") & !contains11.contains("hg4992z") & !contains11.contains("juyr43q") & !contains11.contains("m796y4t") & !contains11.contains("t34g25i") & !contains11.contains("9t6am6c") & !contains11.contains("2dete73") & !contains11.contains("vunm68d") & !contains11.contains("e9zok95")) {
					// Reached only when the input holds none of the ten codes. The else follows
					// the last check, and its condition repeats all ten negations, so an input
					// that matched an earlier code but not the last one does not land here.
					// Example: empty input contains no code, so only the checking toast and this
					// toast appear, and prefs stay untouched.
					Toast toast5 = Toast.makeText(getApplicationContext(), "Code not found...",Toast.LENGTH_SHORT);
					toast5.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
					toast5.show();
				}
			}
		});
		// show builds and displays the dialog and returns at once. The save happens later, in
		// onClick.
		builder.show();
	}

	/**
	 * Does the same as SetCode1, but every write targets slot 10: url10, unos10, name10 and
	 * unostext10. Example: typing the fifth recognised code stores lista5 under url10, "Taxi"
	 * under name10 and the typed text under unos10.
	 */
	public void SetCode10() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Add Download Code");
		final EditText input = new EditText(this);
		// Plain text input, as in every dialog here.
		input.setInputType(1);
		// Codes and URLs share unos10, so only a non-URL entry is offered back in this code
		// dialog.
		if (!saveurl10.contains("http")) {
			input.setText(saveurl10, TextView.BufferType.EDITABLE);
		}
		builder.setView(input);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// The raw text; it is stored unchanged as unos10 whenever a code matches.
				String contains10 = input.getText().toString();
				// Shown before the checks, whatever the outcome.
				Toast toast3 = Toast.makeText(getApplicationContext(), "Checking Code...", Toast.LENGTH_SHORT);
				toast3.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP, 0, 60);
				toast3.show();
				// Substring match on the first code. Slot 10 uses the same code-to-list pairing as
				// every other slot.
				if(contains10.contains("bk5un09"))
				{
					// The preset list, not the typed text, becomes the slot's URL.
					editor.putString("url10", lista1);
					editor.putString("name10", "Opera");
					editor.putInt("kod", 1);
					editor.putString("unos10", contains10);
					// Same prefixed display as in the other code dialogs.
					unostext10.setText("https://bit..." + contains10);
					// Lets SetUrl10 know the slot now holds a code, so it skips its URL prefill.
					saveurl10 = contains10;
					editor.apply();
				}

				if(contains10.contains("3vk6f1y"))
				{
					editor.putString("url10", lista2);
					editor.putString("name10", "Banana");
					editor.putInt("kod", 1);
					editor.putString("unos10", contains10);
					unostext10.setText("https://bit..." + contains10);
					saveurl10 = contains10;
					editor.apply();
				}

				if(contains10.contains("hg4992z"))
				{
					editor.putString("url10", lista3);
					editor.putString("name10", "London");
					editor.putInt("kod", 1);
					editor.putString("unos10", contains10);
					unostext10.setText("https://bit..." + contains10);
					saveurl10 = contains10;
					editor.apply();
				}

				if(contains10.contains("juyr43q"))
				{
					editor.putString("url10", lista4);
					editor.putString("name10", "Mars");
					editor.putInt("kod", 1);
					editor.putString("unos10", contains10);
					unostext10.setText("https://bit..." + contains10);
					saveurl10 = contains10;
					editor.apply();
				}

				if(contains10.contains("m796y4t"))
				{
					editor.putString("url10", lista5);
					// Here kod is put before name10; the order makes no difference until apply.
					editor.putInt("kod", 1);
					editor.putString("name10", "Taxi");
					editor.putString("unos10", contains10);
					unostext10.setText("https://bit..." + contains10);
					saveurl10 = contains10;
					editor.apply();
				}

				if(contains10.contains("t34g25i"))
				{
					editor.putString("url10", lista6);
					editor.putString("name10", "Rumba");
					editor.putInt("kod", 1);
					editor.putString("unos10", contains10);
					unostext10.setText("https://bit..." + contains10);
					saveurl10 = contains10;
					editor.apply();
				}

				if(contains10.contains("9t6am6c"))
				{
					editor.putString("url10", lista7);
					editor.putString("name10", "Tesla");
					editor.putInt("kod", 1);
					editor.putString("unos10", contains10);
					unostext10.setText("https://bit..." + contains10);
					saveurl10 = contains10;
					editor.apply();
				}

				if(contains10.contains("2dete73"))
				{
					editor.putString("url10", lista8);
					editor.putString("name10", "Batman");
					editor.putInt("kod", 1);
					editor.putString("unos10", contains10);
					unostext10.setText("https://bit..." + contains10);
					saveurl10 = contains10;
					editor.apply();
				}

				if(contains10.contains("vunm68d"))
				{
					editor.putString("url10", lista9);
					editor.putString("name10", "Football");
					editor.putInt("kod", 1);
					editor.putString("unos10", contains10);
					unostext10.setText("https://bit..." + contains10);
					saveurl10 = contains10;
					editor.apply();
				}

				if(contains10.contains("e9zok95"))
				{
					// The tenth code maps to the last preset, lista10.
					editor.putString("url10", lista10);
					editor.putString("name10", "Stalker");
					editor.putInt("kod", 1);
					editor.putString("unos10", contains10);
					unostext10.setText("https://bit..." + contains10);
					saveurl10 = contains10;
					editor.apply();
				}

				else if (!contains10.contains("bk5un09") & !contains10.contains("3vk6f1y") & !contains10.contains("hg4992z") & !contains10.contains("juyr43q") & !contains10.contains("m796y4t") & !contains10.contains("t34g25i") & !contains10.contains("9t6am6c") & !contains10.contains("2dete73") & !contains10.contains("vunm68d") & !contains10.contains("e9zok95")) {
					// Shown only if none of the ten codes appear in the input.
					Toast toast4 = Toast.makeText(getApplicationContext(), "Code not found...", Toast.LENGTH_SHORT);
					toast4.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
					toast4.show();
				}
			}
		});
		// Returns right after showing; results come through the OK handler.
		builder.show();
	}

	/**
	 * Slot-2 version of the code dialog: each recognised code writes url2, unos2, name2 and kod,
	 * and updates unostext2. Example: an input holding the second code gives url2 = lista2 and
	 * name2 = "Banana".
	 */
	public void SetCode2() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Add Download Code");
		final EditText input = new EditText(this);
		input.setInputType(1);
		// Offers back only a stored code, never a stored URL.
		if (!saveurl2.contains("http")) {
			input.setText(saveurl2, TextView.BufferType.EDITABLE);
		}
		builder.setView(input);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// Every check below tests this same text.
				String contains12 = input.getText().toString();
				Toast toast6 = Toast.makeText(getApplicationContext(), "Checking Code...", Toast.LENGTH_SHORT);
				toast6.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP, 0, 60);
				toast6.show();
				// Same order of checks as the other slots. If the input holds several codes, the
				// last matching block decides the slot.
				if(contains12.contains("bk5un09"))
				{
					// unos2 stores the typed text, url2 the preset it resolves to.
					editor.putString("url2", lista1);
					editor.putString("name2", "Opera");
					editor.putInt("kod", 1);
					editor.putString("unos2", contains12);
					// The label takes the prefixed form immediately.
					unostext2.setText("https://bit..." + contains12);
					// Keeps the SetUrl2 and SetCode2 prefill conditions in line with the new
					// stored value.
					saveurl2 = contains12;
					editor.apply();
				}

				if(contains12.contains("3vk6f1y"))
				{
					editor.putString("url2", lista2);
					editor.putString("name2", "Banana");
					editor.putInt("kod", 1);
					editor.putString("unos2", contains12);
					unostext2.setText("https://bit..." + contains12);
					saveurl2 = contains12;
					editor.commit();
					editor.apply();
				}

				if(contains12.contains("hg4992z"))
				{
					editor.putString("url2", lista3);
					editor.putString("name2", "London");
					editor.putInt("kod", 1);
					editor.putString("unos2", contains12);
					unostext2.setText("https://bit..." + contains12);
					saveurl2 = contains12;
					editor.apply();
				}

				if(contains12.contains("juyr43q"))
				{
					editor.putString("url2", lista4);
					editor.putString("name2", "Mars");
					editor.putInt("kod", 1);
					editor.putString("unos2", contains12);
					unostext2.setText("https://bit..." + contains12);
					saveurl2 = contains12;
					editor.apply();
				}

				if(contains12.contains("m796y4t"))
				{
					editor.putString("url2", lista5);
					editor.putString("name2", "Taxi");
					editor.putInt("kod", 1);
					editor.putString("unos2", contains12);
					unostext2.setText("https://bit..." + contains12);
					saveurl2 = contains12;
					editor.apply();
				}

				if(contains12.contains("t34g25i"))
				{
					editor.putString("url2", lista6);
					editor.putString("name2", "Rumba");
					editor.putInt("kod", 1);
					editor.putString("unos2", contains12);
					unostext2.setText("https://bit..." + contains12);
					saveurl2 = contains12;
					editor.apply();
				}

				if(contains12.contains("9t6am6c"))
				{
					editor.putString("url2", lista7);
					editor.putString("name2", "Tesla");
					editor.putInt("kod", 1);
					editor.putString("unos2", contains12);
					unostext2.setText("https://bit..." + contains12);
					saveurl2 = contains12;
					editor.apply();
				}

				if(contains12.contains("2dete73"))
				{
					editor.putString("url2", lista8);
					editor.putString("name2", "Batman");
					editor.putInt("kod", 1);
					editor.putString("unos2", contains12);
					unostext2.setText("https://bit..." + contains12);
					saveurl2 = contains12;
					editor.apply();
				}

				if(contains12.contains("vunm68d"))
				{
					editor.putString("url2", lista9);
					editor.putString("name2", "Football");
					editor.putInt("kod", 1);
					editor.putString("unos2", contains12);
					unostext2.setText("https://bit..." + contains12);
					saveurl2 = contains12;
					editor.apply();
				}

				// The last check; the not-found branch is its else.
				if(contains12.contains("e9zok95"))
				{
					editor.putString("url2", lista10);
					editor.putString("name2", "Stalker");
					editor.putInt("kod", 1);
					editor.putString("unos2", contains12);
					unostext2.setText("https://bit..." + contains12);
					saveurl2 = contains12;
					editor.apply();
				}

				else if (!contains12.contains("bk5un09") & !contains12.contains("3vk6f1y") & !contains12.contains("hg4992z") & !contains12.contains("juyr43q") & !contains12.contains("m796y4t") & !contains12.contains("t34g25i") & !contains12.contains("9t6am6c") & !contains12.contains("2dete73") & !contains12.contains("vunm68d") & !contains12.contains("e9zok95")) {
					// Needs all ten codes to be absent; a match in any earlier block skips this.
					Toast toast5 = Toast.makeText(getApplicationContext(), "Code not found...", Toast.LENGTH_SHORT);
					toast5.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
					toast5.show();
				}
			}
		});
		// Shows the dialog; nothing is written until OK.
		builder.show();
	}

	/**
	 * Slot-3 version of the code dialog. Example: an input holding the seventh code stores lista7
	 * as url3 and "Tesla" as name3, and sets kod to 1.
	 */
	public void SetCode3() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Add Download Code");
		final EditText input = new EditText(this);
		input.setInputType(1);
		// A URL in unos3 is not offered here; only a code or an empty value is prefilled.
		if (!saveurl3.contains("http")) {
			input.setText(saveurl3, TextView.BufferType.EDITABLE);
		}
		builder.setView(input);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// Raw text from the dialog, tested against each code in turn.
				String contains13 = input.getText().toString();
				Toast toast7 = Toast.makeText(getApplicationContext(), "Checking Code...", Toast.LENGTH_SHORT);
				toast7.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP, 0, 60);
				toast7.show();
				// First of ten substring checks for slot 3.
				if(contains13.contains("bk5un09"))
				{
					// This block and the others in this method write only slot-3 keys plus the
					// shared kod.
					editor.putString("url3", lista1);
					editor.putString("name3", "Opera");
					editor.putInt("kod", 1);
					// Keeps the typed text so the next open of this dialog shows it again.
					editor.putString("unos3", contains13);
					// Prefixed display, as in the other slots.
					unostext3.setText("https://bit..." + contains13);
					saveurl3 = contains13;
					editor.apply();
				}

				if(contains13.contains("3vk6f1y"))
				{
					editor.putString("url3", lista2);
					editor.putString("name3", "Banana");
					editor.putInt("kod", 1);
					editor.putString("unos3", contains13);
					unostext3.setText("https://bit..." + contains13);
					saveurl3 = contains13;
					editor.apply();
				}

				if(contains13.contains("hg4992z"))
				{
					editor.putString("url3", lista3);
					editor.putString("name3", "London");
					editor.putInt("kod", 1);
					editor.putString("unos3", contains13);
					unostext3.setText("https://bit..." + contains13);
					saveurl3 = contains13;
					editor.apply();
				}

				if(contains13.contains("juyr43q"))
				{
					editor.putString("url3", lista4);
					editor.putString("name3", "Mars");
					editor.putInt("kod", 1);
					editor.putString("unos3", contains13);
					unostext3.setText("https://bit..." + contains13);
					saveurl3 = contains13;
					editor.apply();
				}

				if(contains13.contains("m796y4t"))
				{
					editor.putString("url3", lista5);
					editor.putString("name3", "Taxi");
					editor.putInt("kod", 1);
					editor.putString("unos3", contains13);
					unostext3.setText("https://bit..." + contains13);
					saveurl3 = contains13;
					editor.apply();
				}

				if(contains13.contains("t34g25i"))
				{
					editor.putString("url3", lista6);
					editor.putString("name3", "Rumba");
					editor.putInt("kod", 1);
					editor.putString("unos3", contains13);
					unostext3.setText("https://bit..." + contains13);
					saveurl3 = contains13;
					editor.apply();
				}

				if(contains13.contains("9t6am6c"))
				{
					editor.putString("url3", lista7);
					editor.putString("name3", "Tesla");
					editor.putInt("kod", 1);
					editor.putString("unos3", contains13);
					unostext3.setText("https://bit..." + contains13);
					saveurl3 = contains13;
					editor.apply();
				}

				if(contains13.contains("2dete73"))
				{
					editor.putString("url3", lista8);
					editor.putString("name3", "Batman");
					editor.putInt("kod", 1);
					editor.putString("unos3", contains13);
					unostext3.setText("https://bit..." + contains13);
					saveurl3 = contains13;
					editor.apply();
				}

				if(contains13.contains("vunm68d"))
				{
					editor.putString("url3", lista9);
					editor.putString("name3", "Football");
					editor.putInt("kod", 1);
					editor.putString("unos3", contains13);
					unostext3.setText("https://bit..." + contains13);
					saveurl3 = contains13;
					editor.apply();
				}

				// The last code check, paired with the not-found else below.
				if(contains13.contains("e9zok95"))
				{
					editor.putString("url3", lista10);
					editor.putString("name3", "Stalker");
					editor.putInt("kod", 1);
					editor.putString("unos3", contains13);
					unostext3.setText("https://bit..." + contains13);
					saveurl3 = contains13;
					editor.apply();
				}

				else if (!contains13.contains("bk5un09") & !contains13.contains("3vk6f1y") & !contains13.contains("hg4992z") & !contains13.contains("juyr43q") & !contains13.contains("m796y4t") & !contains13.contains("t34g25i") & !contains13.contains("9t6am6c") & !contains13.contains("2dete73") & !contains13.contains("vunm68d") & !contains13.contains("e9zok95")) {
					// Not-found feedback; the slot keeps whatever it held before.
					Toast toast6 = Toast.makeText(getApplicationContext(), "Code not found...", Toast.LENGTH_SHORT);
					toast6.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
					toast6.show();
				}
			}
		});
		// Dialog shown; the method returns at once.
		builder.show();
	}

	/**
	 * Slot-4 version of the code dialog. Example: an input holding the fourth code gives url4 =
	 * lista4 and name4 = "Mars".
	 */
	public void SetCode4() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Add Download Code");
		final EditText input = new EditText(this);
		input.setInputType(1);
		// Prefill only for a non-URL entry, matching the rule in the other code dialogs.
		if (!saveurl4.contains("http")) {
			input.setText(saveurl4, TextView.BufferType.EDITABLE);
		}
		builder.setView(input);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// Text tested by all checks below.
				String contains14 = input.getText().toString();
				Toast toast8 = Toast.makeText(getApplicationContext(), "Checking Code...", Toast.LENGTH_SHORT);
				toast8.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP, 0, 60);
				toast8.show();
				// Substring match; any surrounding text is kept in unos4.
				if(contains14.contains("bk5un09"))
				{
					editor.putString("url4", lista1);
					editor.putString("name4", "Opera");
					// The shared kod flag is set by a code save in any slot.
					editor.putInt("kod", 1);
					editor.putString("unos4", contains14);
					unostext4.setText("https://bit..." + contains14);
					// Updates the in-memory copy so later dialogs see the new entry without
					// rereading prefs.
					saveurl4 = contains14;
					editor.apply();
				}

				if(contains14.contains("3vk6f1y"))
				{
					editor.putString("url4", lista2);
					editor.putString("name4", "Banana");
					editor.putInt("kod", 1);
					editor.putString("unos4", contains14);
					unostext4.setText("https://bit..." + contains14);
					saveurl4 = contains14;
					editor.apply();
				}

				if(contains14.contains("hg4992z"))
				{
					editor.putString("url4", lista3);
					editor.putString("name4", "London");
					editor.putInt("kod", 1);
					editor.putString("unos4", contains14);
					unostext4.setText("https://bit..." + contains14);
					saveurl4 = contains14;
					editor.apply();
				}

				if(contains14.contains("juyr43q"))
				{
					editor.putString("url4", lista4);
					editor.putString("name4", "Mars");
					editor.putInt("kod", 1);
					editor.putString("unos4", contains14);
					unostext4.setText("https://bit..." + contains14);
					saveurl4 = contains14;
					editor.apply();
				}

				if(contains14.contains("m796y4t"))
				{
					editor.putString("url4", lista5);
					editor.putString("name4", "Taxi");
					editor.putInt("kod", 1);
					editor.putString("unos4", contains14);
					unostext4.setText("https://bit..." + contains14);
					saveurl4 = contains14;
					editor.apply();
				}

				if(contains14.contains("t34g25i"))
				{
					editor.putString("url4", lista6);
					editor.putString("name4", "Rumba");
					editor.putInt("kod", 1);
					editor.putString("unos4", contains14);
					unostext4.setText("https://bit..." + contains14);
					saveurl4 = contains14;
					editor.apply();
				}

				if(contains14.contains("9t6am6c"))
				{
					editor.putString("url4", lista7);
					editor.putString("name4", "Tesla");
					editor.putInt("kod", 1);
					editor.putString("unos4", contains14);
					unostext4.setText("https://bit..." + contains14);
					saveurl4 = contains14;
					editor.apply();
				}

				if(contains14.contains("2dete73"))
				{
					editor.putString("url4", lista8);
					editor.putString("name4", "Batman");
					editor.putInt("kod", 1);
					editor.putString("unos4", contains14);
					unostext4.setText("https://bit..." + contains14);
					saveurl4 = contains14;
					editor.apply();
				}

				if(contains14.contains("vunm68d"))
				{
					editor.putString("url4", lista9);
					editor.putString("name4", "Football");
					editor.putInt("kod", 1);
					editor.putString("unos4", contains14);
					unostext4.setText("https://bit..." + contains14);
					saveurl4 = contains14;
					editor.apply();
				}

				// The last code check; its else is the not-found branch.
				if(contains14.contains("e9zok95"))
				{
					editor.putString("url4", lista10);
					editor.putString("name4", "Stalker");
					editor.putInt("kod", 1);
					editor.putString("unos4", contains14);
					unostext4.setText("https://bit..." + contains14);
					saveurl4 = contains14;
					editor.apply();
				}

				else if (!contains14.contains("bk5un09") & !contains14.contains("3vk6f1y") & !contains14.contains("hg4992z") & !contains14.contains("juyr43q") & !contains14.contains("m796y4t") & !contains14.contains("t34g25i") & !contains14.contains("9t6am6c") & !contains14.contains("2dete73") & !contains14.contains("vunm68d") & !contains14.contains("e9zok95")) {
					// Shown only when no recognised code occurs in the input.
					Toast toast7 = Toast.makeText(getApplicationContext(), "Code not found...", Toast.LENGTH_SHORT);
					toast7.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
					toast7.show();
				}
			}
		});
		// Displays the dialog; saving happens on OK.
		builder.show();
	}

	/**
	 * Slot-5 version of the code dialog. Example: an input holding the ninth code writes lista9 to
	 * url5 and "Football" to name5.
	 */
	public void SetCode5() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Add Download Code");
		final EditText input = new EditText(this);
		input.setInputType(1);
		// Only a code or an empty value is offered back here.
		if (!saveurl5.contains("http")) {
			input.setText(saveurl5, TextView.BufferType.EDITABLE);
		}
		builder.setView(input);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// Input read on OK and matched against the ten codes.
				String contains15 = input.getText().toString();
				Toast toast9 = Toast.makeText(getApplicationContext(), "Checking Code...", Toast.LENGTH_SHORT);
				toast9.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP, 0, 60);
				toast9.show();
				// First of the ten independent checks for slot 5.
				if(contains15.contains("bk5un09"))
				{
					// The slot URL comes from the preset table, not from the input.
					editor.putString("url5", lista1);
					editor.putString("name5", "Opera");
					editor.putInt("kod", 1);
					editor.putString("unos5", contains15);
					// Prefixed display of the typed text.
					unostext5.setText("https://bit..." + contains15);
					saveurl5 = contains15;
					editor.apply();
				}

				if(contains15.contains("3vk6f1y"))
				{
					editor.putString("url5", lista2);
					editor.putString("name5", "Banana");
					editor.putInt("kod", 1);
					editor.putString("unos5", contains15);
					unostext5.setText("https://bit..." + contains15);
					saveurl5 = contains15;
					editor.apply();
				}

				if(contains15.contains("hg4992z"))
				{
					editor.putString("url5", lista3);
					editor.putString("name5", "London");
					editor.putInt("kod", 1);
					editor.putString("unos5", contains15);
					unostext5.setText("https://bit..." + contains15);
					saveurl5 = contains15;
					editor.apply();
				}

				if(contains15.contains("juyr43q"))
				{
					editor.putString("url5", lista4);
					editor.putString("name5", "Mars");
					editor.putInt("kod", 1);
					editor.putString("unos5", contains15);
					unostext5.setText("https://bit..." + contains15);
					saveurl5 = contains15;
					editor.apply();
				}

				if(contains15.contains("m796y4t"))
				{
					editor.putString("url5", lista5);
					editor.putString("name5", "Taxi");
					editor.putInt("kod", 1);
					editor.putString("unos5", contains15);
					unostext5.setText("https://bit..." + contains15);
					saveurl5 = contains15;
					editor.apply();
				}

				if(contains15.contains("t34g25i"))
				{
					editor.putString("url5", lista6);
					editor.putString("name5", "Rumba");
					editor.putInt("kod", 1);
					editor.putString("unos5", contains15);
					unostext5.setText("https://bit..." + contains15);
					saveurl5 = contains15;
					editor.apply();
				}

				if(contains15.contains("9t6am6c"))
				{
					editor.putString("url5", lista7);
					editor.putString("name5", "Tesla");
					editor.putInt("kod", 1);
					editor.putString("unos5", contains15);
					unostext5.setText("https://bit..." + contains15);
					saveurl5 = contains15;
					editor.apply();
				}

				if(contains15.contains("2dete73"))
				{
					editor.putString("url5", lista8);
					editor.putString("name5", "Batman");
					editor.putInt("kod", 1);
					editor.putString("unos5", contains15);
					unostext5.setText("https://bit..." + contains15);
					saveurl5 = contains15;
					editor.apply();
				}

				if(contains15.contains("vunm68d"))
				{
					editor.putString("url5", lista9);
					editor.putString("name5", "Football");
					editor.putInt("kod", 1);
					editor.putString("unos5", contains15);
					unostext5.setText("https://bit..." + contains15);
					saveurl5 = contains15;
					editor.apply();
				}

				// The last check; the else below handles the case of no match at all.
				if(contains15.contains("e9zok95"))
				{
					editor.putString("url5", lista10);
					editor.putString("name5", "Stalker");
					editor.putInt("kod", 1);
					editor.putString("unos5", contains15);
					unostext5.setText("https://bit..." + contains15);
					saveurl5 = contains15;
					editor.apply();
				}

				else if (!contains15.contains("bk5un09") & !contains15.contains("3vk6f1y") & !contains15.contains("hg4992z") & !contains15.contains("juyr43q") & !contains15.contains("m796y4t") & !contains15.contains("t34g25i") & !contains15.contains("9t6am6c") & !contains15.contains("2dete73") & !contains15.contains("vunm68d") & !contains15.contains("e9zok95")) {
					// The not-found path leaves every slot-5 key unchanged.
					Toast toast8 = Toast.makeText(getApplicationContext(), "Code not found...", Toast.LENGTH_SHORT);
					toast8.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
					toast8.show();
				}
			}
		});
		// Dialog shown; the method does not wait for input.
		builder.show();
	}

	/**
	 * Slot-6 version of the code dialog. Example: an input holding the sixth code stores lista6 as
	 * url6 and "Rumba" as name6.
	 */
	public void SetCode6() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Add Download Code");
		final EditText input = new EditText(this);
		input.setInputType(1);
		// Prefills only if unos6 is not a URL.
		if (!saveurl6.contains("http")) {
			input.setText(saveurl6, TextView.BufferType.EDITABLE);
		}
		builder.setView(input);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// Text tested against every code below.
				String contains16 = input.getText().toString();
				Toast toast10 = Toast.makeText(getApplicationContext(), "Checking Code...", Toast.LENGTH_SHORT);
				toast10.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP, 0, 60);
				toast10.show();
				// Substring test against the first code.
				if(contains16.contains("bk5un09"))
				{
					// Each block writes the same four keys for slot 6 and then applies.
					editor.putString("url6", lista1);
					editor.putString("name6", "Opera");
					editor.putInt("kod", 1);
					editor.putString("unos6", contains16);
					// The label shows the prefix and the raw input.
					unostext6.setText("https://bit..." + contains16);
					saveurl6 = contains16;
					editor.apply();
				}

				if(contains16.contains("3vk6f1y"))
				{
					editor.putString("url6", lista2);
					editor.putString("name6", "Banana");
					editor.putInt("kod", 1);
					editor.putString("unos6", contains16);
					unostext6.setText("https://bit..." + contains16);
					saveurl6 = contains16;
					editor.apply();
				}

				if(contains16.contains("hg4992z"))
				{
					editor.putString("url6", lista3);
					editor.putString("name6", "London");
					editor.putInt("kod", 1);
					editor.putString("unos6", contains16);
					unostext6.setText("https://bit..." + contains16);
					saveurl6 = contains16;
					editor.apply();
				}

				if(contains16.contains("juyr43q"))
				{
					editor.putString("url6", lista4);
					editor.putString("name6", "Mars");
					editor.putInt("kod", 1);
					editor.putString("unos6", contains16);
					unostext6.setText("https://bit..." + contains16);
					saveurl6 = contains16;
					editor.apply();
				}

				if(contains16.contains("m796y4t"))
				{
					editor.putString("url6", lista5);
					editor.putString("name6", "Taxi");
					editor.putInt("kod", 1);
					editor.putString("unos6", contains16);
					unostext6.setText("https://bit..." + contains16);
					saveurl6 = contains16;
					editor.apply();
				}

				if(contains16.contains("t34g25i"))
				{
					editor.putString("url6", lista6);
					editor.putString("name6", "Rumba");
					editor.putInt("kod", 1);
					editor.putString("unos6", contains16);
					unostext6.setText("https://bit..." + contains16);
					saveurl6 = contains16;
					editor.apply();
				}

				if(contains16.contains("9t6am6c"))
				{
					editor.putString("url6", lista7);
					editor.putString("name6", "Tesla");
					editor.putInt("kod", 1);
					editor.putString("unos6", contains16);
					unostext6.setText("https://bit..." + contains16);
					saveurl6 = contains16;
					editor.apply();
				}

				if(contains16.contains("2dete73"))
				{
					editor.putString("url6", lista8);
					editor.putString("name6", "Batman");
					editor.putInt("kod", 1);
					editor.putString("unos6", contains16);
					unostext6.setText("https://bit..." + contains16);
					saveurl6 = contains16;
					editor.apply();
				}

				if(contains16.contains("vunm68d"))
				{
					editor.putString("url6", lista9);
					editor.putString("name6", "Football");
					editor.putInt("kod", 1);
					editor.putString("unos6", contains16);
					unostext6.setText("https://bit..." + contains16);
					saveurl6 = contains16;
					editor.apply();
				}

				// The final check, to which the not-found else is attached.
				if(contains16.contains("e9zok95"))
				{
					editor.putString("url6", lista10);
					editor.putString("name6", "Stalker");
					editor.putInt("kod", 1);
					editor.putString("unos6", contains16);
					unostext6.setText("https://bit..." + contains16);
					saveurl6 = contains16;
					editor.apply();
				}

				else if (!contains16.contains("bk5un09") & !contains16.contains("3vk6f1y") & !contains16.contains("hg4992z") & !contains16.contains("juyr43q") & !contains16.contains("m796y4t") & !contains16.contains("t34g25i") & !contains16.contains("9t6am6c") & !contains16.contains("2dete73") & !contains16.contains("vunm68d") & !contains16.contains("e9zok95")) {
					// Shown only when all ten substring tests fail.
					Toast toast9 = Toast.makeText(getApplicationContext(), "Code not found...", Toast.LENGTH_SHORT);
					toast9.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
					toast9.show();
				}
			}
		});
		// Shows the dialog and returns.
		builder.show();
	}

	/**
	 * Slot-7 version of the code dialog, with one extra branch. After the ten single-slot checks,
	 * an input containing the keyword "admin" rewrites every slot; that test is also a substring
	 * match. Here the not-found else hangs on the keyword check, not on the tenth code check.
	 */
	public void SetCode7() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Add Download Code");
		final EditText input = new EditText(this);
		input.setInputType(1);
		// Same prefill rule as the other code dialogs: only a non-URL unos7.
		if (!saveurl7.contains("http")) {
			input.setText(saveurl7, TextView.BufferType.EDITABLE);
		}
		builder.setView(input);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// Tested first against the ten codes, then against the keyword.
				String contains77 = input.getText().toString();
				Toast toast93 = Toast.makeText(getApplicationContext(), "Checking Code...", Toast.LENGTH_SHORT);
				toast93.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP, 0, 60);
				toast93.show();
				// First code check for slot 7.
				if(contains77.contains("bk5un09"))
				{
					// Single-code matches here write only slot-7 keys and the shared kod.
					editor.putString("url7", lista1);
					editor.putString("name7", "Opera");
					editor.putInt("kod", 1);
					editor.putString("unos7", contains77);
					// Prefixed display, as in the other slots.
					unostext7.setText("https://bit..." + contains77);
					saveurl7 = contains77;
					editor.apply();
				}

				if(contains77.contains("3vk6f1y"))
				{
					editor.putString("url7", lista2);
					editor.putString("name7", "Banana");
					editor.putInt("kod", 1);
					editor.putString("unos7", contains77);
					unostext7.setText("https://bit..." + contains77);
					saveurl7 = contains77;
					editor.apply();
				}

				if(contains77.contains("hg4992z"))
				{
					editor.putString("url7", lista3);
					editor.putString("name7", "London");
					editor.putInt("kod", 1);
					editor.putString("unos7", contains77);
					unostext7.setText("https://bit..." + contains77);
					saveurl7 = contains77;
					editor.apply();
				}

				if(contains77.contains("juyr43q"))
				{
					editor.putString("url7", lista4);
					editor.putString("name7", "Mars");
					editor.putInt("kod", 1);
					editor.putString("unos7", contains77);
					unostext7.setText("https://bit..." + contains77);
					saveurl7 = contains77;
					editor.apply();
				}

				if(contains77.contains("m796y4t"))
				{
					editor.putString("url7", lista5);
					editor.putString("name7", "Taxi");
					editor.putInt("kod", 1);
					editor.putString("unos7", contains77);
					unostext7.setText("https://bit..." + contains77);
					saveurl7 = contains77;
					editor.apply();
				}

				if(contains77.contains("t34g25i"))
				{
					editor.putString("url7", lista6);
					editor.putString("name7", "Rumba");
					editor.putInt("kod", 1);
					editor.putString("unos7", contains77);
					unostext7.setText("https://bit..." + contains77);
					saveurl7 = contains77;
					editor.apply();
				}

				if(contains77.contains("9t6am6c"))
				{
					editor.putString("url7", lista7);
					editor.putString("name7", "Tesla");
					editor.putInt("kod", 1);
					editor.putString("unos7", contains77);
					unostext7.setText("https://bit..." + contains77);
					saveurl7 = contains77;
					editor.apply();
				}

				if(contains77.contains("2dete73"))
				{
					editor.putString("url7", lista8);
					editor.putString("name7", "Batman");
					editor.putInt("kod", 1);
					editor.putString("unos7", contains77);
					unostext7.setText("https://bit..." + contains77);
					saveurl7 = contains77;
					editor.apply();
				}

				if(contains77.contains("vunm68d"))
				{
					editor.putString("url7", lista9);
					editor.putString("name7", "Football");
					editor.putInt("kod", 1);
					editor.putString("unos7", contains77);
					unostext7.setText("https://bit..." + contains77);
					saveurl7 = contains77;
					editor.apply();
				}

				// The tenth code check. In this method it has no else, so the keyword check below
				// runs whether or not this matched.
				if(contains77.contains("e9zok95"))
				{
					editor.putString("url7", lista10);
					editor.putString("name7", "Stalker");
					editor.putInt("kod", 1);
					editor.putString("unos7", contains77);
					unostext7.setText("https://bit..." + contains77);
					saveurl7 = contains77;
					editor.apply();
				}

				// "admin" fills all ten slots with the preset lists
				if(contains77.contains("admin"))
				{
					// Slots are filled in code order: slot K gets listaK, the K-th label and the
					// K-th code as unosK. That is the same result as entering the K-th code in
					// slot K, so each SetCodeN afterwards prefills its slot's code.
					editor.putString("url1", lista1);
					editor.putString("name1", "Opera");
					// kod is set to 1 ten times here; only the final value is stored.
					editor.putInt("kod", 1);
					editor.putString("unos1", "bk5un09");
					unostext1.setText("https://bit..." + "bk5un09");
					saveurl1 = "bk5un09";
					// An apply after each slot. The editor is shared, so each apply also carries
					// any puts still pending.
					editor.apply();

					editor.putString("url2", lista2);
					editor.putString("name2", "Banana");
					editor.putInt("kod", 1);
					editor.putString("unos2", "3vk6f1y");
					unostext2.setText("https://bit..." + "3vk6f1y");
					saveurl2 = "3vk6f1y";
					editor.apply();

					editor.putString("url3", lista3);
					editor.putString("name3", "London");
					editor.putInt("kod", 1);
					editor.putString("unos3", "hg4992z");
					unostext3.setText("https://bit..." + "hg4992z");
					saveurl3 = "hg4992z";
					editor.apply();

					editor.putString("url4", lista4);
					editor.putString("name4", "Mars");
					editor.putInt("kod", 1);
					editor.putString("unos4", "juyr43q");
					unostext4.setText("https://bit..." + "juyr43q");
					saveurl4 = "juyr43q";
					editor.apply();

					editor.putString("url5", lista5);
					editor.putString("name5", "Taxi");
					editor.putInt("kod", 1);
					editor.putString("unos5", "m796y4t");
					unostext5.setText("https://bit..." + "m796y4t");
					saveurl5 = "m796y4t";
					editor.apply();

					editor.putString("url6", lista6);
					editor.putString("name6", "Rumba");
					editor.putInt("kod", 1);
					editor.putString("unos6", "t34g25i");
					unostext6.setText("https://bit..." + "t34g25i");
					saveurl6 = "t34g25i";
					editor.apply();

					// Slot 7 is rewritten here as well, so a single code found earlier in the same
					// input no longer shows in url7 or name7.
					editor.putString("url7", lista7);
					editor.putString("name7", "Tesla");
					editor.putInt("kod", 1);
					editor.putString("unos7", "9t6am6c");
					unostext7.setText("https://bit..." + "9t6am6c");
					saveurl7 = "9t6am6c";
					editor.apply();

					editor.putString("url8", lista8);
					editor.putString("name8", "Batman");
					editor.putInt("kod", 1);
					editor.putString("unos8", "2dete73");
					unostext8.setText("https://bit..." + "2dete73");
					saveurl8 = "2dete73";
					editor.apply();

					editor.putString("url9", lista9);
					editor.putString("name9", "Football");
					editor.putInt("kod", 1);
					editor.putString("unos9", "vunm68d");
					unostext9.setText("https://bit..." + "vunm68d");
					saveurl9 = "vunm68d";
					editor.apply();

					editor.putString("url10", lista10);
					editor.putString("name10", "Stalker");
					editor.putInt("kod", 1);
					editor.putString("unos10", "e9zok95");
					unostext10.setText("https://bit..." + "e9zok95");
					saveurl10 = "e9zok95";
					// After this apply all ten urlN, nameN and unosN keys and the saveurl fields
					// hold the preset values. The name labels are not changed by this branch.
					editor.apply();

				}

				else if (!contains77.contains("bk5un09") & !contains77.contains("3vk6f1y") & !contains77.contains("hg4992z") & !contains77.contains("juyr43q") & !contains77.contains("m796y4t") & !contains77.contains("t34g25i") & !contains77.contains("9t6am6c") & !contains77.contains("2dete73") & !contains77.contains("vunm68d") & !contains77.contains("e9zok95")) {
					// The else of the keyword check. Its condition lists only the ten codes, so
					// input containing the keyword never reaches here, and input with one of the
					// codes does not either.
					Toast toast10 = Toast.makeText(getApplicationContext(), "Code not found...", Toast.LENGTH_SHORT);
					toast10.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
					toast10.show();
				}
			}
		});
		// Shows the dialog and returns.
		builder.show();
	}

	/**
	 * Slot-8 version of the code dialog. Example: an input holding the eighth code writes lista8
	 * to url8 and "Batman" to name8.
	 */
	public void SetCode8() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Add Download Code");
		final EditText input = new EditText(this);
		input.setInputType(1);
		// Only a non-URL unos8 is offered back in this dialog.
		if (!saveurl8.contains("http")) {
			input.setText(saveurl8, TextView.BufferType.EDITABLE);
		}
		builder.setView(input);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// Raw input tested below.
				String contains17 = input.getText().toString();
				Toast toast11 = Toast.makeText(getApplicationContext(), "Checking Code...", Toast.LENGTH_SHORT);
				toast11.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP, 0, 60);
				toast11.show();
				// First of the ten substring checks for slot 8.
				if(contains17.contains("bk5un09"))
				{
					// url8 always comes from a preset in this dialog.
					editor.putString("url8", lista1);
					editor.putString("name8", "Opera");
					editor.putInt("kod", 1);
					editor.putString("unos8", contains17);
					// Label shows the prefix and the input.
					unostext8.setText("https://bit..." + contains17);
					saveurl8 = contains17;
					editor.apply();
				}

				if(contains17.contains("3vk6f1y"))
				{
					editor.putString("url8", lista2);
					editor.putString("name8", "Banana");
					editor.putInt("kod", 1);
					editor.putString("unos8", contains17);
					unostext8.setText("https://bit..." + contains17);
					saveurl8 = contains17;
					editor.apply();
				}

				if(contains17.contains("hg4992z"))
				{
					editor.putString("url8", lista3);
					editor.putString("name8", "London");
					editor.putInt("kod", 1);
					editor.putString("unos8", contains17);
					unostext8.setText("https://bit..." + contains17);
					saveurl8 = contains17;
					editor.apply();
				}

				if(contains17.contains("juyr43q"))
				{
					editor.putString("url8", lista4);
					editor.putString("name8", "Mars");
					editor.putInt("kod", 1);
					editor.putString("unos8", contains17);
					unostext8.setText("https://bit..." + contains17);
					saveurl8 = contains17;
					editor.apply();
				}

				if(contains17.contains("m796y4t"))
				{
					editor.putString("url8", lista5);
					editor.putString("name8", "Taxi");
					editor.putInt("kod", 1);
					editor.putString("unos8", contains17);
					unostext8.setText("https://bit..." + contains17);
					saveurl8 = contains17;
					editor.apply();
				}

				if(contains17.contains("t34g25i"))
				{
					editor.putString("url8", lista6);
					editor.putString("name8", "Rumba");
					editor.putInt("kod", 1);
					editor.putString("unos8", contains17);
					unostext8.setText("https://bit..." + contains17);
					saveurl8 = contains17;
					editor.apply();
				}

				if(contains17.contains("9t6am6c"))
				{
					editor.putString("url8", lista7);
					editor.putString("name8", "Tesla");
					editor.putInt("kod", 1);
					editor.putString("unos8", contains17);
					unostext8.setText("https://bit..." + contains17);
					saveurl8 = contains17;
					editor.apply();
				}

				if(contains17.contains("2dete73"))
				{
					editor.putString("url8", lista8);
					editor.putString("name8", "Batman");
					editor.putInt("kod", 1);
					editor.putString("unos8", contains17);
					unostext8.setText("https://bit..." + contains17);
					saveurl8 = contains17;
					editor.apply();
				}

				if(contains17.contains("vunm68d"))
				{
					editor.putString("url8", lista9);
					editor.putString("name8", "Football");
					editor.putInt("kod", 1);
					editor.putString("unos8", contains17);
					unostext8.setText("https://bit..." + contains17);
					saveurl8 = contains17;
					editor.apply();
				}

				// The last check; the not-found else follows.
				if(contains17.contains("e9zok95"))
				{
					editor.putString("url8", lista10);
					editor.putString("name8", "Stalker");
					editor.putInt("kod", 1);
					editor.putString("unos8", contains17);
					unostext8.setText("https://bit..." + contains17);
					saveurl8 = contains17;
					editor.apply();
				}

				else if (!contains17.contains("bk5un09") & !contains17.contains("3vk6f1y") & !contains17.contains("hg4992z") & !contains17.contains("juyr43q") & !contains17.contains("m796y4t") & !contains17.contains("t34g25i") & !contains17.contains("9t6am6c") & !contains17.contains("2dete73") & !contains17.contains("vunm68d") & !contains17.contains("e9zok95")) {
					// Not-found toast; slot 8 stays as it was.
					Toast toast12 = Toast.makeText(getApplicationContext(), "Code not found...", Toast.LENGTH_SHORT);
					toast12.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
					toast12.show();
				}
			}
		});
		// Dialog displayed; the handler does the work.
		builder.show();
	}

	/**
	 * Slot-9 version of the code dialog. Example: an input holding the first code gives url9 =
	 * lista1 and name9 = "Opera".
	 */
	public void SetCode9() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Add Download Code");
		final EditText input = new EditText(this);
		input.setInputType(1);
		// Prefill only for a stored code or empty value.
		if (!saveurl9.contains("http")) {
			input.setText(saveurl9, TextView.BufferType.EDITABLE);
		}
		builder.setView(input);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// Text checked against each code in the fixed order.
				String contains18 = input.getText().toString();
				Toast toast12 = Toast.makeText(getApplicationContext(), "Checking Code...", Toast.LENGTH_SHORT);
				toast12.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP, 0, 60);
				toast12.show();
				// Substring test; the case must match exactly.
				if(contains18.contains("bk5un09"))
				{
					// Each match writes the slot-9 keys and applies right away.
					editor.putString("url9", lista1);
					editor.putString("name9", "Opera");
					editor.putInt("kod", 1);
					editor.putString("unos9", contains18);
					// Prefixed label, as for the other slots.
					unostext9.setText("https://bit..." + contains18);
					saveurl9 = contains18;
					editor.apply();
				}

				if(contains18.contains("3vk6f1y"))
				{
					editor.putString("url9", lista2);
					editor.putString("name9", "Banana");
					editor.putInt("kod", 1);
					editor.putString("unos9", contains18);
					unostext9.setText("https://bit..." + contains18);
					saveurl9 = contains18;
					editor.apply();
				}

				if(contains18.contains("hg4992z"))
				{
					editor.putString("url9", lista3);
					editor.putString("name9", "London");
					editor.putInt("kod", 1);
					editor.putString("unos9", contains18);
					unostext9.setText("https://bit..." + contains18);
					saveurl9 = contains18;
					editor.apply();
				}

				if(contains18.contains("juyr43q"))
				{
					editor.putString("url9", lista4);
					editor.putString("name9", "Mars");
					editor.putInt("kod", 1);
					editor.putString("unos9", contains18);
					unostext9.setText("https://bit..." + contains18);
					saveurl9 = contains18;
					editor.apply();
				}

				if(contains18.contains("m796y4t"))
				{
					editor.putString("url9", lista5);
					editor.putString("name9", "Taxi");
					editor.putInt("kod", 1);
					editor.putString("unos9", contains18);
					unostext9.setText("https://bit..." + contains18);
					saveurl9 = contains18;
					editor.apply();
				}

				if(contains18.contains("t34g25i"))
				{
					editor.putString("url9", lista6);
					editor.putString("name9", "Rumba");
					editor.putInt("kod", 1);
					editor.putString("unos9", contains18);
					unostext9.setText("https://bit..." + contains18);
					saveurl9 = contains18;
					editor.apply();
				}

				if(contains18.contains("9t6am6c"))
				{
					editor.putString("url9", lista7);
					editor.putString("name9", "Tesla");
					editor.putInt("kod", 1);
					editor.putString("unos9", contains18);
					unostext9.setText("https://bit..." + contains18);
					saveurl9 = contains18;
					editor.apply();
				}

				if(contains18.contains("2dete73"))
				{
					editor.putString("url9", lista8);
					editor.putString("name9", "Batman");
					editor.putInt("kod", 1);
					editor.putString("unos9", contains18);
					unostext9.setText("https://bit..." + contains18);
					saveurl9 = contains18;
					editor.apply();
				}

				if(contains18.contains("vunm68d"))
				{
					editor.putString("url9", lista9);
					editor.putString("name9", "Football");
					editor.putInt("kod", 1);
					editor.putString("unos9", contains18);
					unostext9.setText("https://bit..." + contains18);
					saveurl9 = contains18;
					editor.apply();
				}

				// The last check; the not-found branch is its else.
				if(contains18.contains("e9zok95"))
				{
					editor.putString("url9", lista10);
					editor.putString("name9", "Stalker");
					editor.putInt("kod", 1);
					editor.putString("unos9", contains18);
					unostext9.setText("https://bit..." + contains18);
					saveurl9 = contains18;
					editor.apply();
				}

				else if (!contains18.contains("bk5un09") & !contains18.contains("3vk6f1y") & !contains18.contains("hg4992z") & !contains18.contains("juyr43q") & !contains18.contains("m796y4t") & !contains18.contains("t34g25i") & !contains18.contains("9t6am6c") & !contains18.contains("2dete73") & !contains18.contains("vunm68d") & !contains18.contains("e9zok95")) {
					// Appears only when the input holds none of the codes.
					Toast toast13 = Toast.makeText(getApplicationContext(), "Code not found...", Toast.LENGTH_SHORT);
					toast13.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
					toast13.show();
				}
			}
		});
		// Shows the dialog and returns at once.
		builder.show();
	}

	/**
	 * Rename dialog for slot 1. A non-empty entry is saved as name1 and shown on the label as
	 * given, without the "1 - " prefix that onCreate adds. Empty input changes nothing. isEmpty is
	 * false for whitespace, so an entry of spaces is saved as the name.
	 */
	public void SetRename1() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Rename List");
		final EditText input = new EditText(this);
		// Plain text input.
		input.setInputType(1);
		// savename1 comes from name1 as read in onCreate, or "Lista1" if the key is absent.
		input.setText(savename1, TextView.BufferType.EDITABLE);
		builder.setView(input);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// The new name exactly as typed; no trimming is done.
				String contains22 = input.getText().toString();
				// Guards against saving an empty label; the dialog simply closes.
				if (!contains22.isEmpty()) {
					editor.putString("name1", contains22);
					// Applied before the label update; both take effect immediately in memory.
					editor.apply();
					// Bare name on the label; after recreation onCreate shows it again with the
					// number prefix.
					nametext1.setText(contains22);
				}
			}
		});
		// Shows the dialog; the rename happens on OK.
		builder.show();
	}

	/**
	 * Rename dialog for slot 10. Example: entering "News" stores name10 = "News" and sets the
	 * label to "News" rather than "10 - News".
	 */
	public void SetRename10() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Rename List");
		final EditText input = new EditText(this);
		input.setInputType(1);
		// Starts with the name loaded in onCreate.
		input.setText(savename10, TextView.BufferType.EDITABLE);
		builder.setView(input);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				String contains21 = input.getText().toString();
				// Empty input keeps the current name.
				if (!contains21.isEmpty()) {
					// Only name10 changes; url10, unos10 and kod are untouched.
					editor.putString("name10", contains21);
					editor.apply();
					nametext10.setText(contains21);
				}
			}
		});
		// Dialog shown; nothing is stored until OK.
		builder.show();
	}

	/**
	 * Rename dialog for slot 2; the same rules as slot 1 apply to name2 and nametext2.
	 */
	public void SetRename2() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Rename List");
		final EditText input = new EditText(this);
		input.setInputType(1);
		// Prefilled with savename2, loaded once in onCreate.
		input.setText(savename2, TextView.BufferType.EDITABLE);
		builder.setView(input);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				String contains25 = input.getText().toString();
				// Nothing is written for empty input.
				if (!contains25.isEmpty()) {
					// Writes the label key; a code entered later in SetCode2 overwrites name2 with
					// that code's fixed label.
					editor.putString("name2", contains25);
					editor.apply();
					nametext2.setText(contains25);
				}
			}
		});
		// Returns after showing the dialog.
		builder.show();
	}

	/**
	 * Rename dialog for slot 3; only name3 and its label change.
	 */
	public void SetRename3() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Rename List");
		final EditText input = new EditText(this);
		input.setInputType(1);
		// Prefill from the value loaded at startup.
		input.setText(savename3, TextView.BufferType.EDITABLE);
		builder.setView(input);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				String contains26 = input.getText().toString();
				// Skips the save when the field is empty.
				if (!contains26.isEmpty()) {
					editor.putString("name3", contains26);
					editor.apply();
					// Shows the bare name without the "3 - " prefix.
					nametext3.setText(contains26);
				}
			}
		});
		// Dialog shown; the OK handler saves.
		builder.show();
	}

	/**
	 * Rename dialog for slot 4; writes name4 and updates nametext4.
	 */
	public void SetRename4() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Rename List");
		final EditText input = new EditText(this);
		input.setInputType(1);
		// Starts from savename4.
		input.setText(savename4, TextView.BufferType.EDITABLE);
		builder.setView(input);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				String contains27 = input.getText().toString();
				// An empty field leaves name4 as it was.
				if (!contains27.isEmpty()) {
					editor.putString("name4", contains27);
					editor.apply();
					// Label updated to the typed name as is.
					nametext4.setText(contains27);
				}
			}
		});
		// Shows the dialog and returns.
		builder.show();
	}

	/**
	 * Rename dialog for slot 5; same behaviour as the other rename dialogs.
	 */
	public void SetRename5() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Rename List");
		final EditText input = new EditText(this);
		input.setInputType(1);
		// Prefill from savename5.
		input.setText(savename5, TextView.BufferType.EDITABLE);
		builder.setView(input);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				String contains28 = input.getText().toString();
				// Ignored when empty.
				if (!contains28.isEmpty()) {
					editor.putString("name5", contains28);
					editor.apply();
					// Bare name on the label, without the slot number.
					nametext5.setText(contains28);
				}
			}
		});
		// Dialog shown; the rename happens on OK.
		builder.show();
	}

	/**
	 * Rename dialog for slot 6; writes name6 only.
	 */
	public void SetRename6() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Rename List");
		final EditText input = new EditText(this);
		input.setInputType(1);
		// Starts with the name read in onCreate.
		input.setText(savename6, TextView.BufferType.EDITABLE);
		builder.setView(input);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				String contains29 = input.getText().toString();
				// Empty input writes nothing.
				if (!contains29.isEmpty()) {
					editor.putString("name6", contains29);
					editor.apply();
					// Label shows the new name without its number prefix.
					nametext6.setText(contains29);
				}
			}
		});
		// Shows the dialog and returns.
		builder.show();
	}

	/**
	 * Rename dialog for slot 7. The "admin" branch in SetCode7 can later overwrite name7 along
	 * with the other names.
	 */
	public void SetRename7() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Rename List");
		final EditText input = new EditText(this);
		input.setInputType(1);
		// Prefill from savename7.
		input.setText(savename7, TextView.BufferType.EDITABLE);
		builder.setView(input);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				String contains30 = input.getText().toString();
				// Empty input changes nothing.
				if (!contains30.isEmpty()) {
					editor.putString("name7", contains30);
					editor.apply();
					// Bare name, as in the other rename handlers.
					nametext7.setText(contains30);
				}
			}
		});
		// Dialog shown; nothing is saved until OK.
		builder.show();
	}

	/**
	 * Rename dialog for slot 8; updates name8 and nametext8.
	 */
	public void SetRename8() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Rename List");
		final EditText input = new EditText(this);
		input.setInputType(1);
		// Starts with savename8.
		input.setText(savename8, TextView.BufferType.EDITABLE);
		builder.setView(input);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				String contains23 = input.getText().toString();
				// Skips empty input.
				if (!contains23.isEmpty()) {
					editor.putString("name8", contains23);
					editor.apply();
					// Shows the typed name without the "8 - " prefix.
					nametext8.setText(contains23);
				}
			}
		});
		// Returns after showing the dialog.
		builder.show();
	}

	/**
	 * Rename dialog for slot 9; writes name9 only.
	 */
	public void SetRename9() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Rename List");
		final EditText input = new EditText(this);
		input.setInputType(1);
		// Prefill from the startup value.
		input.setText(savename9, TextView.BufferType.EDITABLE);
		builder.setView(input);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				String contains24 = input.getText().toString();
				// An empty entry keeps the old name.
				if (!contains24.isEmpty()) {
					editor.putString("name9", contains24);
					editor.apply();
					// Label updated to the bare name.
					nametext9.setText(contains24);
				}
			}
		});
		// Dialog shown; the handler saves on OK.
		builder.show();
	}

	/**
	 * URL dialog for slot 1. Non-empty input containing "http" is escaped and stored as both url1
	 * and unos1, with kod set to 0. Input without "http" only raises a toast. Empty input clears
	 * unos1 and sets url1 to the marker "empty".
	 */
	public void SetUrl1() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Add Url (http://....)");
		final EditText input = new EditText(this);
		// Offers back only a stored URL, the reverse of the prefill rule in SetCode1, so a code
		// held in unos1 leaves this field blank.
		if (saveurl1.contains("http")) {
			input.setText(saveurl1, TextView.BufferType.EDITABLE);
		}
		// Set after the prefill; the order has no effect on the text.
		input.setInputType(1);
		builder.setView(input);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				String contains3 = input.getText().toString();
				// Empty input takes the clearing branch at the bottom.
				if (!contains3.isEmpty()) {
					// Substring test anywhere in the text, case-sensitive: "xhttp" passes, while a
					// scheme typed in upper case does not.
					if (input.getText().toString().contains("http")) {
						// JSON-escape the url, then drop all double quotes
						Gson gson2 = new GsonBuilder().disableHtmlEscaping().create();
						String MyClass2 = gson2.toJson(contains3);
						// Removes every double quote, including escaped ones inside the URL, but
						// keeps the escape sequences Gson added. A backslash is stored doubled,
						// and a tab is stored as backslash-t.
						String aa = MyClass2.replace("\"", "");
						// For a typed URL, url1 and unos1 hold the same text, unlike a code entry,
						// where they differ.
						editor.putString("url1", aa);
						editor.putString("unos1", aa);
						// The label shows the stored text with no prefix, the same form onCreate
						// uses.
						unostext1.setText(aa);
						// Lets SetCode1 know the slot now holds a URL, so it skips its prefill.
						saveurl1 = aa;
						// kod 0 marks that the most recent save in any slot was a typed URL.
						editor.putInt("kod", 0);
						editor.apply();
						// Logs the quoted form, before the quotes were stripped.
						Log.i(TAG, "MyClass " + MyClass2);
					} else {
						// Nothing is saved; the dialog has already closed, so the user must reopen
						// it.
						Toast.makeText(getApplicationContext(), "Wrong format...", Toast.LENGTH_LONG).show();
					}
				} else {
					// Empty OK clears the slot. url1 becomes the literal "empty", and passing null
					// for unos1 removes that key, so the next onCreate loads "" for it. saveurl1,
					// the label and kod are not changed here.
					Toast.makeText(getApplicationContext(), "Url is empty..", Toast.LENGTH_LONG).show();
					editor.putString("url1", "empty");
					editor.putString("unos1", null);
					editor.apply();
				}
			}
		});
		// Shows the dialog; all saving happens in onClick.
		builder.show();
	}

	/**
	 * URL dialog for slot 10, with the same rules as SetUrl1 applied to url10, unos10 and
	 * unostext10.
	 */
	public void SetUrl10() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Add Url (http://....)");
		final EditText input = new EditText(this);
		// Prefill only when unos10 already holds a URL.
		if (saveurl10.contains("http")) {
			input.setText(saveurl10, TextView.BufferType.EDITABLE);
		}
		input.setInputType(1);
		builder.setView(input);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// Read once and stored as escaped below.
				String contains2 = input.getText().toString();
				if (!contains2.isEmpty()) {
					// Must contain "http" somewhere, or only the format toast appears.
					if (input.getText().toString().contains("http")) {
						Gson gson1 = new GsonBuilder().disableHtmlEscaping().create();
						String MyClass1 = gson1.toJson(contains2);
						String aa = MyClass1.replace("\"", "");
						editor.putString("url10", aa);
						editor.putString("unos10", aa);
						unostext10.setText(aa);
						saveurl10 = aa;
						// The shared flag is reset to 0 by a URL save in any slot.
						editor.putInt("kod", 0);
						editor.apply();
						// Logged in its quoted form.
						Log.i(TAG, "MyClass " + MyClass1);
					} else {
						// Input without "http" leaves slot 10 as it was.
						Toast.makeText(getApplicationContext(), "Wrong format...", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getApplicationContext(), "Url is empty..", Toast.LENGTH_LONG).show();
					// The marker string goes to url10, and the unos10 key is removed.
					editor.putString("url10", "empty");
					editor.putString("unos10", null);
					editor.apply();
				}
			}
		});
		// Returns once the dialog is shown.
		builder.show();
	}

	/**
	 * URL dialog for slot 2; stores the escaped URL under url2 and unos2.
	 */
	public void SetUrl2() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Add Url (http://....)");
		final EditText input = new EditText(this);
		// A code held in unos2 is not shown here.
		if (saveurl2.contains("http")) {
			input.setText(saveurl2, TextView.BufferType.EDITABLE);
		}
		input.setInputType(1);
		builder.setView(input);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// Input tested for emptiness first, then for "http".
				String contains4 = input.getText().toString();
				if (!contains4.isEmpty()) {
					if (input.getText().toString().contains("http")) {
						Gson gson3 = new GsonBuilder().disableHtmlEscaping().create();
						String MyClass3 = gson3.toJson(contains4);
						// Strips the surrounding quotes; inner escapes remain.
						String aa = MyClass3.replace("\"", "");
						editor.putString("url2", aa);
						editor.putString("unos2", aa);
						unostext2.setText(aa);
						// The in-memory copy follows the stored value, for the next prefill.
						saveurl2 = aa;
						// Marks the last save as a typed URL.
						editor.putInt("kod", 0);
						editor.apply();
						Log.i(TAG, "MyClass " + MyClass3);
					} else {
						// Toast only; no keys are written.
						Toast.makeText(getApplicationContext(), "Wrong format...", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getApplicationContext(), "Url is empty..", Toast.LENGTH_LONG).show();
					// Clears the slot: the url key gets the marker and the entry key is removed.
					editor.putString("url2", "empty");
					editor.putString("unos2", null);
					editor.apply();
				}
			}
		});
		// Dialog shown; the work happens on OK.
		builder.show();
	}

	/**
	 * URL dialog for slot 3; same flow as the other URL dialogs.
	 */
	public void SetUrl3() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Add Url (http://....)");
		final EditText input = new EditText(this);
		// Prefill only for a stored URL.
		if (saveurl3.contains("http")) {
			input.setText(saveurl3, TextView.BufferType.EDITABLE);
		}
		input.setInputType(1);
		builder.setView(input);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// The raw typed text.
				String contains5 = input.getText().toString();
				if (!contains5.isEmpty()) {
					if (input.getText().toString().contains("http")) {
						// A new Gson instance is built on each OK; it is used only for this one
						// string.
						Gson gson4 = new GsonBuilder().disableHtmlEscaping().create();
						String MyClass4 = gson4.toJson(contains5);
						// Quote stripping leaves the JSON escapes in place.
						String aa = MyClass4.replace("\"", "");
						editor.putString("url3", aa);
						editor.putString("unos3", aa);
						// Label shows the stored URL without a prefix.
						unostext3.setText(aa);
						saveurl3 = aa;
						// kod back to 0 after a URL save.
						editor.putInt("kod", 0);
						editor.apply();
						Log.i(TAG, "MyClass " + MyClass4);
					} else {
						// A missing "http" gives this toast and no save.
						Toast.makeText(getApplicationContext(), "Wrong format...", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getApplicationContext(), "Url is empty..", Toast.LENGTH_LONG).show();
					// The marker "empty" replaces url3, and the unos3 key is dropped.
					editor.putString("url3", "empty");
					editor.putString("unos3", null);
					editor.apply();
				}
			}
		});
		// Returns after showing the dialog.
		builder.show();
	}

	/**
	 * URL dialog for slot 4; writes url4 and unos4 on a valid entry.
	 */
	public void SetUrl4() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Add Url (http://....)");
		final EditText input = new EditText(this);
		// A code stored in unos4 leaves this field blank.
		if (saveurl4.contains("http")) {
			input.setText(saveurl4, TextView.BufferType.EDITABLE);
		}
		input.setInputType(1);
		builder.setView(input);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// Checked for empty, then for "http".
				String contains6 = input.getText().toString();
				if (!contains6.isEmpty()) {
					if (input.getText().toString().contains("http")) {
						Gson gson5 = new GsonBuilder().disableHtmlEscaping().create();
						// Quoted JSON literal of the input.
						String MyClass5 = gson5.toJson(contains6);
						String aa = MyClass5.replace("\"", "");
						editor.putString("url4", aa);
						editor.putString("unos4", aa);
						unostext4.setText(aa);
						saveurl4 = aa;
						// The shared flag now reflects a typed URL.
						editor.putInt("kod", 0);
						editor.apply();
						Log.i(TAG, "MyClass " + MyClass5);
					} else {
						// Nothing stored when "http" is missing.
						Toast.makeText(getApplicationContext(), "Wrong format...", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getApplicationContext(), "Url is empty..", Toast.LENGTH_LONG).show();
					// Clears slot 4 with the marker value and removes unos4.
					editor.putString("url4", "empty");
					editor.putString("unos4", null);
					editor.apply();
				}
			}
		});
		// Shows the dialog and returns.
		builder.show();
	}

	/**
	 * URL dialog for slot 5, with the same validation and storage as the other slots.
	 */
	public void SetUrl5() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Add Url (http://....)");
		final EditText input = new EditText(this);
		// Prefilled only with a stored URL.
		if (saveurl5.contains("http")) {
			input.setText(saveurl5, TextView.BufferType.EDITABLE);
		}
		input.setInputType(1);
		builder.setView(input);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// Text from the dialog.
				String contains7 = input.getText().toString();
				if (!contains7.isEmpty()) {
					if (input.getText().toString().contains("http")) {
						Gson gson6 = new GsonBuilder().disableHtmlEscaping().create();
						// Gson escaping with HTML escaping turned off.
						String MyClass6 = gson6.toJson(contains7);
						// Drops all double quotes from the literal.
						String aa = MyClass6.replace("\"", "");
						editor.putString("url5", aa);
						editor.putString("unos5", aa);
						unostext5.setText(aa);
						saveurl5 = aa;
						// URL saves set kod to 0.
						editor.putInt("kod", 0);
						editor.apply();
						Log.i(TAG, "MyClass " + MyClass6);
					} else {
						// Format toast; slot 5 unchanged.
						Toast.makeText(getApplicationContext(), "Wrong format...", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getApplicationContext(), "Url is empty..", Toast.LENGTH_LONG).show();
					// Empty input: url5 gets the marker and unos5 is removed.
					editor.putString("url5", "empty");
					editor.putString("unos5", null);
					editor.apply();
				}
			}
		});
		// Dialog shown; nothing is saved until OK.
		builder.show();
	}

	/**
	 * URL dialog for slot 6; stores url6 and unos6 as the same escaped text.
	 */
	public void SetUrl6() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Add Url (http://....)");
		final EditText input = new EditText(this);
		// Shows an existing URL for editing; a code is not shown.
		if (saveurl6.contains("http")) {
			input.setText(saveurl6, TextView.BufferType.EDITABLE);
		}
		input.setInputType(1);
		builder.setView(input);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// Raw input for slot 6.
				String contains8 = input.getText().toString();
				if (!contains8.isEmpty()) {
					if (input.getText().toString().contains("http")) {
						Gson gson7 = new GsonBuilder().disableHtmlEscaping().create();
						// Quoted and escaped form of the input.
						String MyClass7 = gson7.toJson(contains8);
						// Quotes removed; this is what gets stored.
						String aa = MyClass7.replace("\"", "");
						editor.putString("url6", aa);
						editor.putString("unos6", aa);
						unostext6.setText(aa);
						saveurl6 = aa;
						// Shared flag set to 0.
						editor.putInt("kod", 0);
						editor.apply();
						Log.i(TAG, "MyClass " + MyClass7);
					} else {
						// Rejected input; no prefs change.
						Toast.makeText(getApplicationContext(), "Wrong format...", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getApplicationContext(), "Url is empty..", Toast.LENGTH_LONG).show();
					// Clearing branch: marker in url6, unos6 removed.
					editor.putString("url6", "empty");
					editor.putString("unos6", null);
					editor.apply();
				}
			}
		});
		// Returns once shown.
		builder.show();
	}

	/**
	 * URL dialog for slot 7. The "admin" branch in SetCode7 can later replace the URL stored here
	 * with lista7.
	 */
	public void SetUrl7() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Add Url (http://....)");
		final EditText input = new EditText(this);
		// Prefill only if unos7 holds a URL.
		if (saveurl7.contains("http")) {
			input.setText(saveurl7, TextView.BufferType.EDITABLE);
		}
		input.setInputType(1);
		builder.setView(input);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// Read on OK.
				String contains9 = input.getText().toString();
				if (!contains9.isEmpty()) {
					if (input.getText().toString().contains("http")) {
						Gson gson8 = new GsonBuilder().disableHtmlEscaping().create();
						// JSON literal of the URL.
						String MyClass8 = gson8.toJson(contains9);
						// Quotes stripped; escapes kept.
						String aa = MyClass8.replace("\"", "");
						editor.putString("url7", aa);
						editor.putString("unos7", aa);
						unostext7.setText(aa);
						saveurl7 = aa;
						// kod 0 after the URL save.
						editor.putInt("kod", 0);
						editor.apply();
						Log.i(TAG, "MyClass " + MyClass8);
					} else {
						// No save without "http" in the text.
						Toast.makeText(getApplicationContext(), "Wrong format...", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getApplicationContext(), "Url is empty..", Toast.LENGTH_LONG).show();
					// Marker into url7; unos7 removed.
					editor.putString("url7", "empty");
					editor.putString("unos7", null);
					editor.apply();
				}
			}
		});
		// Dialog shown; the handler stores.
		builder.show();
	}

	/**
	 * URL dialog for slot 8; same flow as SetUrl1.
	 */
	public void SetUrl8() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Add Url (http://....)");
		final EditText input = new EditText(this);
		// Existing URL offered for editing.
		if (saveurl8.contains("http")) {
			input.setText(saveurl8, TextView.BufferType.EDITABLE);
		}
		input.setInputType(1);
		builder.setView(input);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// Typed text for slot 8.
				String contains = input.getText().toString();
				if (!contains.isEmpty()) {
					if (input.getText().toString().contains("http")) {
						Gson gson = new GsonBuilder().disableHtmlEscaping().create();
						// Escaped, quoted literal.
						String MyClass = gson.toJson(contains);
						// Stored without its surrounding quotes.
						String aa = MyClass.replace("\"", "");
						editor.putString("url8", aa);
						editor.putString("unos8", aa);
						unostext8.setText(aa);
						saveurl8 = aa;
						// Shared kod set to 0.
						editor.putInt("kod", 0);
						editor.apply();
						Log.i(TAG, "MyClass " + MyClass);
					} else {
						// Toast only for text lacking "http".
						Toast.makeText(getApplicationContext(), "Wrong format...", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getApplicationContext(), "Url is empty..", Toast.LENGTH_LONG).show();
					// Empty input clears slot 8 with the marker value.
					editor.putString("url8", "empty");
					editor.putString("unos8", null);
					editor.apply();
				}
			}
		});
		// Returns after showing the dialog.
		builder.show();
	}

	/**
	 * URL dialog for slot 9; writes url9 and unos9 on a valid entry.
	 */
	public void SetUrl9() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Add Url (http://....)");
		final EditText input = new EditText(this);
		// Prefills a stored URL only.
		if (saveurl9.contains("http")) {
			input.setText(saveurl9, TextView.BufferType.EDITABLE);
		}
		input.setInputType(1);
		builder.setView(input);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// Raw input.
				String contains1 = input.getText().toString();
				if (!contains1.isEmpty()) {
					if (input.getText().toString().contains("http")) {
						Gson gson = new GsonBuilder().disableHtmlEscaping().create();
						// JSON literal built with HTML escaping off.
						String MyClass = gson.toJson(contains1);
						// Outer and inner quotes removed.
						String aa = MyClass.replace("\"", "");
						editor.putString("url9", aa);
						editor.putString("unos9", aa);
						unostext9.setText(aa);
						saveurl9 = aa;
						// kod 0 marks a typed URL as the latest save.
						editor.putInt("kod", 0);
						editor.apply();
						Log.i(TAG, "MyClass " + MyClass);
					} else {
						// Invalid format: nothing written.
						Toast.makeText(getApplicationContext(), "Wrong format...", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getApplicationContext(), "Url is empty..", Toast.LENGTH_LONG).show();
					// Marker in url9; unos9 key removed.
					editor.putString("url9", "empty");
					editor.putString("unos9", null);
					editor.apply();
				}
			}
		});
		// Dialog shown; the save happens on OK.
		builder.show();
	}
	/**
	 * Builds the screen: binds the views, loads each slot's name and entry from prefs, fills the
	 * preset list URLs and wires the thirty buttons to their dialogs. All saveurl and savename
	 * fields are set here, before any dialog can run.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_moje_liste);
		// The reader and the editor both point at the file "save", so what the dialogs write is
		// what this method reads on the next launch.
		prefs = getSharedPreferences("save", MODE_MULTI_PROCESS);
		editor = getSharedPreferences("save", MODE_PRIVATE).edit();
		// Views are bound before the setText calls below use them.
		nametext1 = findViewById(R.id.editname1);
		nametext2 = findViewById(R.id.editname2);
		nametext3 = findViewById(R.id.editname3);
		nametext4 = findViewById(R.id.editname4);
		nametext5 = findViewById(R.id.editname5);
		nametext6 = findViewById(R.id.editname6);
		nametext7 = findViewById(R.id.editname7);
		nametext8 = findViewById(R.id.editname8);
		nametext9 = findViewById(R.id.editname9);
		nametext10 = findViewById(R.id.editname10);
		unostext1 = findViewById(R.id.unos1);
		unostext2 = findViewById(R.id.unos2);
		unostext3 = findViewById(R.id.unos3);
		unostext4 = findViewById(R.id.unos4);
		unostext5 = findViewById(R.id.unos5);
		unostext6 = findViewById(R.id.unos6);
		unostext7 = findViewById(R.id.unos7);
		unostext8 = findViewById(R.id.unos8);
		unostext9 = findViewById(R.id.unos9);
		unostext10 = findViewById(R.id.unos10);
		// The default names are shown until a slot is renamed or filled by a code.
		savename1 = prefs.getString("name1", "Lista1");
		savename2 = prefs.getString("name2", "Lista2");
		savename3 = prefs.getString("name3", "Lista3");
		savename4 = prefs.getString("name4", "Lista4");
		savename5 = prefs.getString("name5", "Lista5");
		savename6 = prefs.getString("name6", "Lista6");
		savename7 = prefs.getString("name7", "Lista7");
		savename8 = prefs.getString("name8", "Lista8");
		savename9 = prefs.getString("name9", "Lista9");
		savename10 = prefs.getString("name10", "Lista10");
		// The "" default keeps every saveurl field non-null for the contains checks in the
		// dialogs. unosN is loaded rather than urlN, so the screen shows what the user entered,
		// not the list URL it resolved to.
		saveurl1 = prefs.getString("unos1", "");
		saveurl2 = prefs.getString("unos2", "");
		saveurl3 = prefs.getString("unos3", "");
		saveurl4 = prefs.getString("unos4", "");
		saveurl5 = prefs.getString("unos5", "");
		saveurl6 = prefs.getString("unos6", "");
		saveurl7 = prefs.getString("unos7", "");
		saveurl8 = prefs.getString("unos8", "");
		saveurl9 = prefs.getString("unos9", "");
		saveurl10 = prefs.getString("unos10", "");
		// Shown raw here; a code entered in a dialog appears with a prefix until the next
		// onCreate.
		unostext1.setText(saveurl1);
		unostext2.setText(saveurl2);
		unostext3.setText(saveurl3);
		unostext4.setText(saveurl4);
		unostext5.setText(saveurl5);
		unostext6.setText(saveurl6);
		unostext7.setText(saveurl7);
		unostext8.setText(saveurl8);
		unostext9.setText(saveurl9);
		unostext10.setText(saveurl10);
		// Labels carry the slot number as a prefix, e.g. "3 - Lista3" for a fresh install.
		nametext1.setText("1 - " + savename1);
		nametext2.setText("2 - " + savename2);
		nametext3.setText("3 - " + savename3);
		nametext4.setText("4 - " + savename4);
		nametext5.setText("5 - " + savename5);
		nametext6.setText("6 - " + savename6);
		nametext7.setText("7 - " + savename7);
		nametext8.setText("8 - " + savename8);
		nametext9.setText("9 - " + savename9);
		nametext10.setText("10 - " + savename10);
		// Button views bound by id; each one is wired to its dialog further down.
		btnurl1 = findViewById(R.id.btnurl1);
		btnurl2 = findViewById(R.id.btnurl2);
		btnurl3 = findViewById(R.id.btnurl3);
		btnurl4 = findViewById(R.id.btnurl4);
		btnurl5 = findViewById(R.id.btnurl5);
		btnurl6 = findViewById(R.id.btnurl6);
		btnurl7 = findViewById(R.id.btnurl7);
		btnurl8 = findViewById(R.id.btnurl8);
		btnurl9 = findViewById(R.id.btnurl9);
		btnurl10 = findViewById(R.id.btnurl10);
		btncode1 = findViewById(R.id.btncode1);
		btncode2 = findViewById(R.id.btncode2);
		btncode3 = findViewById(R.id.btncode3);
		btncode4 = findViewById(R.id.btncode4);
		btncode5 = findViewById(R.id.btncode5);
		btncode6 = findViewById(R.id.btncode6);
		btncode7 = findViewById(R.id.btncode7);
		btncode8 = findViewById(R.id.btncode8);
		btncode9 = findViewById(R.id.btncode9);
		btncode10 = findViewById(R.id.btncode10);
		btnrename1 = findViewById(R.id.btnrename1);
		btnrename2 = findViewById(R.id.btnrename2);
		btnrename3 = findViewById(R.id.btnrename3);
		btnrename4 = findViewById(R.id.btnrename4);
		btnrename5 = findViewById(R.id.btnrename5);
		btnrename6 = findViewById(R.id.btnrename6);
		btnrename7 = findViewById(R.id.btnrename7);
		btnrename8 = findViewById(R.id.btnrename8);
		btnrename9 = findViewById(R.id.btnrename9);
		btnrename10 = findViewById(R.id.btnrename10);
		// Presets used by the code dialogs, in code order. They are read only inside click
		// handlers, which cannot fire before onCreate returns, so assigning them after the views
		// is early enough.
		lista1 = "https://pastebin.com/raw/YFwD1Tcb";
		lista2 = "https://pastebin.com/raw/7NmQYkWx";
		lista3 = "https://pastebin.com/raw/T0Ri3eNt";
		lista4 = "https://pastebin.com/raw/wa7gEa1w";
		lista5 = "https://pastebin.com/raw/vmZWtHVn";
		lista6 = "https://pastebin.com/raw/J6HvEkAd";
		lista7 = "https://pastebin.com/raw/B4n21Dbu";
		lista8 = "https://pastebin.com/raw/akbQXQjR";
		lista9 = "https://pastebin.com/raw/i6FrwjfH";
		lista10 = "https://pastebin.com/raw/KwgNqSW1";
		// Each URL button opens only its own slot's URL dialog.
		btnurl1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SetUrl1();
			}
		});
		btnurl2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SetUrl2();
			}
		});
		btnurl3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SetUrl3();
			}
		});
		btnurl4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SetUrl4();
			}
		});
		btnurl5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SetUrl5();
			}
		});
		btnurl6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SetUrl6();
			}
		});
		btnurl7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SetUrl7();
			}
		});
		btnurl8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SetUrl8();
			}
		});
		btnurl9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SetUrl9();
			}
		});
		btnurl10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SetUrl10();
			}
		});
		// Each code button opens its slot's code dialog; slot 7's dialog also handles the keyword
		// that fills every slot.
		btncode1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SetCode1();
			}
		});
		btncode2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SetCode2();
			}
		});
		btncode3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SetCode3();
			}
		});
		btncode4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SetCode4();
			}
		});
		btncode5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SetCode5();
			}
		});
		btncode6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SetCode6();
			}
		});
		btncode7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SetCode7();
			}
		});
		btncode8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SetCode8();
			}
		});
		btncode9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SetCode9();
			}
		});
		btncode10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SetCode10();
			}
		});
		// Each rename button opens its slot's rename dialog.
		btnrename1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SetRename1();
			}
		});
		btnrename2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SetRename2();
			}
		});
		btnrename3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SetRename3();
			}
		});
		btnrename4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SetRename4();
			}
		});
		btnrename5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SetRename5();
			}
		});
		btnrename6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SetRename6();
			}
		});
		btnrename7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SetRename7();
			}
		});
		btnrename8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SetRename8();
			}
		});
		btnrename9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SetRename9();
			}
		});
		btnrename10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SetRename10();
			}
		});
	}
}
