/*
 * Supplies the composable body for each page of a horizontal pager. The body emits one full-size
 * Box layout node and fills it by page index. Page 0 shows CounterScreen, page 1 shows
 * HistoryScreen, and any other index leaves the box empty. invoke adapts the generic four-argument
 * call by casting the scope and composer and unboxing the page and change flags. The node is built
 * by hand: start a reusable node, then create or reuse it, then apply the measure policy,
 * composition locals, key hash and modifier through Updater. Content follows, and endNode closes
 * it. These calls must stay paired and in this order.
 */
package app.ui.home;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.pager.PagerScope;

import kotlin.Unit;

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

final class HomeScreenPagerContent implements Function4 {
   /**
    * A single shared instance, wrapped as a composable lambda in HomeScreenSingletons.
    */
   public static final HomeScreenPagerContent INSTANCE = new HomeScreenPagerContent();

   HomeScreenPagerContent() {
   }

   @Override
   public Object invoke(Object scope, Object page, Object composer, Object changed) {
      this.renderPage((PagerScope)scope, ((Number)page).intValue(), (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void renderPage(PagerScope pagerScope, int page, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(pagerScope, "$this$HorizontalPager");
      // Trace start and end run only while tracing is active. The key matches the one used when
      // the lambda is built.
      if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
         androidx.compose.runtime.ComposerKt.traceEventStart(1681947459, changed, -1, "com.selvator.contractioncounter.ui.home.ComposableSingletons$HomeScreenKt.lambda-1.<anonymous> (HomeScreen.kt:33)");
      }

      Modifier modifier = SizeKt.fillMaxSize$default(Modifier.Companion, 0.0F, 1, null);
      // Children are placed at the top start, and minimum constraints are not passed on to them.
      MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
      int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
      CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
      Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
      ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
      Function0 constructor = nodeFactory.getConstructor();
      // invalidApplier reports an error when the composer's applier is not an Applier.
      if (!(composer.getApplier() instanceof Applier)) {
         ComposablesKt.invalidApplier();
      }

      composer.startReusableNode();
      // On first composition a new node is created; on recomposition the existing node is reused.
      if (composer.getInserting()) {
         composer.createNode(constructor);
      } else {
         composer.useNode();
      }

      Composer updater = Updater.constructorImpl(composer);
      Updater.setImpl(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
      Updater.setImpl(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
      kotlin.jvm.functions.Function2 setCompositeKeyHash = nodeFactory.getSetCompositeKeyHash();
      // The key hash is pushed to the node only when inserting or when it differs from the
      // remembered value, and it is then remembered for the next pass.
      if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
         updater.updateRememberedValue(compositeKeyHash);
         updater.apply(compositeKeyHash, setCompositeKeyHash);
      }

      Updater.setImpl(updater, materializedModifier, nodeFactory.getSetModifier());
      BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
      // Each branch is bracketed by startReplaceGroup and endReplaceGroup with its own key. Keep each pair balanced and the keys
      // distinct, so that one page's content is never matched against another's.
      if (page != 0) {
         if (page == 1) {
            composer.startReplaceGroup(1276637879);
            HistoryScreenKt.HistoryScreen(composer, 0);
            composer.endReplaceGroup();
         } else {
            // Any page other than 0 or 1 gets an empty group, so the box has no content.
            composer.startReplaceGroup(921104826);
            composer.endReplaceGroup();
         }
      } else {
         composer.startReplaceGroup(1276636439);
         CounterScreenKt.CounterScreen();
         composer.endReplaceGroup();
      }

      // Closes the node opened by startReusableNode; it must follow every content branch.
      composer.endNode();
      if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
         androidx.compose.runtime.ComposerKt.traceEventEnd();
      }

   }
}
