// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart is not served), written for this app:
// only the members the app calls. The app disables the description, so the stand-in never draws one.
package com.github.mikephil.charting.components;

/**
 * Holds no text or position, unlike the library's Description.
 */
public class Description extends ComponentBase {
}
