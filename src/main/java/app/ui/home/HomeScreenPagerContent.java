package app.ui.home;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import b0.v_2;

import jc.a0_2;

import l0.c4_2;
import l0.f_2;
import l0.j_2;
import l0.m_2;
import l0.y_2;

import u1.x_2;

import w1.g_2;

import wc.a_2;
import wc.r_2;

import xc.p_2;

/**
 * Page content for the home pager. Every page fills a Box. Page 0 shows CounterScreen, page 1
 * shows HistoryScreen, and any other page stays an empty Box.
 */
final class HomeScreenPagerContent implements r_2 {
   public static final HomeScreenPagerContent INSTANCE = new HomeScreenPagerContent();

   HomeScreenPagerContent() {
   }

   @Override
   public Object k(Object scope, Object page, Object composer, Object changed) {
      this.renderPage((v_2)scope, ((Number)page).intValue(), (m_2)composer, ((Number)changed).intValue());
      return a0_2.a;
   }

   public final void renderPage(v_2 pagerScope, int page, m_2 composer, int changed) {
      p_2.f(pagerScope, "$this$HorizontalPager");
      if (l0.p_2.H()) {
         // 1681947459 must match the key used in HomeScreenSingletons.
         l0.p_2.Q(1681947459, changed, -1, "com.selvator.contractioncounter.ui.home.ComposableSingletons$HomeScreenKt.lambda-1.<anonymous> (HomeScreen.kt:33)");
      }

      Modifier modifier = SizeKt.fillMaxSize$default(Modifier.Companion, 0.0F, 1, null);
      x_2 measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(x0.b_2.a.o(), false);
      int compositeKeyHash = j_2.a(composer, 0);
      y_2 localMap = composer.D();
      Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
      g_2.a_2 nodeFactory = g_2.k8;
      a_2 constructor = nodeFactory.a();
      if (!(composer.u() instanceof f_2)) {
         j_2.b();
      }

      composer.r();
      if (composer.m()) {
         composer.l(constructor);
      } else {
         composer.F();
      }

      m_2 updater = c4_2.a(composer);
      c4_2.b(updater, measurePolicy, nodeFactory.e());
      c4_2.b(updater, localMap, nodeFactory.g());
      wc.p_2 setCompositeKeyHash = nodeFactory.b();
      if (updater.m() || !p_2.a(updater.f(), compositeKeyHash)) {
         updater.K(compositeKeyHash);
         updater.H(compositeKeyHash, setCompositeKeyHash);
      }

      c4_2.b(updater, materializedModifier, nodeFactory.f());
      BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
      // Each branch is bracketed by T and J with its own key. Keep each pair balanced and the keys
      // distinct, so that one page's content is never matched against another's.
      if (page != 0) {
         if (page == 1) {
            composer.T(1276637879);
            HistoryScreenKt.HistoryScreen(composer, 0);
            composer.J();
         } else {
            composer.T(921104826);
            composer.J();
         }
      } else {
         composer.T(1276636439);
         CounterScreenKt.CounterScreen(composer, 0);
         composer.J();
      }

      // Closes the Box node opened by r above. It must stay after all page branches.
      composer.Q();
      if (l0.p_2.H()) {
         l0.p_2.P();
      }

   }
}
