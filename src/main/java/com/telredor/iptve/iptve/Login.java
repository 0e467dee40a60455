/*
 * Declares an activity with no members, inheriting all AppCompatActivity behaviour.
 */
package com.telredor.iptve.iptve;

import androidx.appcompat.app.AppCompatActivity;

public class Login extends AppCompatActivity {
}
