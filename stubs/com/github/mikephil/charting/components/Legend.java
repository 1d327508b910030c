package com.github.mikephil.charting.components;

/** MPAndroidChart stand-in: the legend; the stand-in chart draws none. */
public class Legend extends ComponentBase {
}
