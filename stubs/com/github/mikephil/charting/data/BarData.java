package com.github.mikephil.charting.data;

/** MPAndroidChart stand-in: the data of a bar chart, one data set. */
public class BarData {
    private final BarDataSet dataSet;

    public BarData(BarDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public BarDataSet getDataSet() {
        return dataSet;
    }
}
