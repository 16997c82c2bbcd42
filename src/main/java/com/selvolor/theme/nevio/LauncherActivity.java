/*
 * Entry activity that only starts MainActivity with an explicit intent each time it is created.
 */
package com.selvolor.theme.nevio;

import android.content.Intent;
import android.os.Bundle;

public class LauncherActivity extends android.support.v4.app.FragmentActivity
{
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        super.startActivity(new Intent(this, MainActivity.class));
    }
}
