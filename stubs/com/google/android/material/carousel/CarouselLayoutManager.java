// Stand-in for the material carousel's layout manager; B1() is its posted keyline refresh, counted here.
package com.google.android.material.carousel;

public class CarouselLayoutManager {

    public int refreshes;

    public void B1() {
        refreshes++;
    }
}
