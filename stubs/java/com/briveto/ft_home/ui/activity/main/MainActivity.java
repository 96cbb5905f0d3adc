// Placeholder for the app's MainActivity while branch home makes MainActivity.kt compile; delete
// this file when that branch is merged. Only the class that login screens start.
package com.briveto.ft_home.ui.activity.main;

public class MainActivity extends androidx.fragment.app.FragmentActivity {
}
