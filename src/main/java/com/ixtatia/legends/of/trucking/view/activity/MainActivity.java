package com.ixtatia.legends.of.trucking.view.activity;

/**
 * Main screen on phones: the same drawer menu, timeline and hint line tvTap as the tablet screen
 * (MainTabActivity); SplashActivity picks one of the two by screen size.
 */
public class MainActivity extends MainTabActivity {
}
