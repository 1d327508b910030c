package app.ui.home;

import wc.r_2;

public final class HomeScreenSingletons {
   public static final HomeScreenSingletons INSTANCE = new HomeScreenSingletons();
   public static r_2 pagerContent;

   public final r_2 getPagerContent() {
      return pagerContent;
   }

   static {
      // Created once at class load. 1681947459 matches the key in HomeScreenPagerContent.
      r_2 content = t0.c_2.c(1681947459, false, HomeScreenPagerContent.INSTANCE);
      pagerContent = content;
   }
}
