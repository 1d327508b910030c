/*
 * Holds the pager page body as a composable lambda, built once in the static initializer from
 * HomeScreenPagerContent with key 1681947459.
 */
package app.ui.home;

import kotlin.jvm.functions.Function4;

public final class HomeScreenSingletons {
   public static final HomeScreenSingletons INSTANCE = new HomeScreenSingletons();
   public static Function4 pagerContent;

   public final Function4 getPagerContent() {
      return pagerContent;
   }

   static {
      Function4 content = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1681947459, false, HomeScreenPagerContent.INSTANCE);
      pagerContent = content;
   }
}
