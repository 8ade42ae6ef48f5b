package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.eltato.feeder.ui.navigation.NavItem;
import com.eltato.feeder.ui.navigation.TabHostKt;
import com.eltato.neofeed.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * One class serves many three-argument lambdas. The kind byte picks the body, and any kind other
 * than 0 to 20, including a negative byte, runs the default body.
 */
public final class ComposableLambda2 implements Function3 {
   public final byte kind;
   /**
    * Each kind casts this to its own type. A mismatch between kind and captured throws
    * ClassCastException when that kind runs.
    */
   public final Object captured;

   public ComposableLambda2(byte kind, Object captured) {
      this.kind = kind;
      this.captured = captured;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      Unit done = Unit.INSTANCE;
      Object target = this.captured;
      // The kind picks which merged lambda body runs.
      switch (this.kind) {
         // Only the app kind of J0 stays here: kind 10, the tab label. The library kinds 2, 4, 5,
         // 7-9 and 14-20 (and the (ks3, js3) constructor that only kind 9 used) moved, unchanged, to
         // ComposableLambda2LibraryParts.java, which is kept out of the build; the app kinds of other
         // jobs (0, 1, 3, 6, 11, 12, 13 and the old default, the contrast row built as kind 21) wait in
         // ComposableLambda2LaterParts.java until their jobs come in, so until then the class comment
         // above about the default body describes that file.
         case 10: {
            NavItem item = (NavItem) target;
            AnimatedVisibilityScope scope = (AnimatedVisibilityScope) first;
            Composer composer = (Composer) second;
            int changed = (Integer) third;
            scope.getClass();
            boolean shouldRun = (changed & 0x11) != 16;
            Composer impl = composer;
            if (impl.shouldExecute(shouldRun, changed & 1)) {
               TabHostKt.TabLabelText(StringResources_androidKt.stringResource(item.getTitle(), impl, 0), impl, 0);
            } else {
               impl.skipToGroupEnd();
            }

            return done;
         }
         default:
            throw new IllegalStateException("kind " + this.kind);
      }
   }
}
