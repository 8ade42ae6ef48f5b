// App bodies of ComposableLambda2 (a merged class) that nothing in the first commit creates; they
// need types the tree lacks, so they stay out of ComposableLambda2.k:
// the articles: kind 11 (ShareRequest view-model action launching ViewModelTask);
// the weather or overlay screens: kind 0 (a padded LazyColumn with PermissionClickHandler);
// screen not identified (notes: app): kind 3 (an icon button over FlowAction 13) and kind 6 (a
//   Surface capped at 840 dp over ContentLambda 21).
package unnamed;

import android.content.Context;

import com.eltato.neofeed.R;

/**
 * Skeleton holding the app kinds of ComposableLambda2.k that stay out of the build, with their lines
 * unchanged. The kind and captured fields and the locals of k mirror ComposableLambda2's.
 */
final class ComposableLambda2LaterParts implements q02 {
   public final byte kind;
   /**
    * Each kind casts this to its own type. A mismatch between kind and captured throws
    * ClassCastException when that kind runs.
    */
   public final Object captured;

   ComposableLambda2LaterParts(byte kind, Object captured) {
      this.kind = kind;
      this.captured = captured;
   }

   @Override
   public final Object k(Object first, Object second, Object third) {
      y92 nodeFactory = yv2.h0;
      or topArrangement = ur.c;
      gn3 base = gn3.i;
      ob empty = qn0.a;
      vh6 done = vh6.a;
      Object target = this.captured;
      // The kind picks which merged lambda body runs.
      switch (this.kind) {
         case 0: {
            l02 onContent = (l02) target;
            ha4 padding = (ha4) first;
            rn0 composer = (rn0) second;
            int changed = (Integer) third;
            padding.getClass();
            if ((changed & 6) == 0) {
               changed |= ((x12) composer).g(padding) ? 4 : 2;
            }

            // The change bits decide whether this body runs. 0x13 keeps bits 0, 1 and 4, and the
            // body is skipped only when exactly bits 1 and 4 are set, which is 18. For example,
            // changed = 18 skips and changed = 19 runs.
            boolean shouldRun = (changed & 0x13) != 18;
            x12 impl = (x12) composer;
            if (impl.T(changed & 1, shouldRun)) {
               jn3 paddedModifier = uy6.N(uk5.c, padding);
               rr spacing = new rr(4.0F, true, new AlignmentLambda((byte) 9));
               ja4 contentPadding = new ja4(8.0F, 8.0F, 8.0F, 8.0F);
               boolean contentChanged = impl.g(onContent);
               Object content = impl.O();
               // The handler is rebuilt only when onContent changed or nothing is stored yet, so
               // unchanged input keeps the same instance.
               if (contentChanged || content == empty) {
                  content = new PermissionClickHandler(onContent, (byte) 0);
                  impl.m0(content);
               }

               og1.b(paddedModifier, null, contentPadding, spacing, null, null, false, null, null, (l02) content, impl, 24960, 0, 1002);
            } else {
               impl.W();
            }

            return done;
         }
         case 3: {
            tn5 holder = (tn5) target;
            cl scope = (cl) first;
            rn0 composer = (rn0) second;
            int changed = (Integer) third;
            scope.getClass();
            boolean shouldRun;
            if ((changed & 0x11) != 16) {
               shouldRun = true;
            } else {
               shouldRun = false;
            }

            x12 impl = (x12) composer;
            if (impl.T(changed & 1, shouldRun)) {
               boolean holderChanged = impl.g(holder);
               Object onClick = impl.O();
               // The click handler is kept across compositions and replaced only when holder
               // changes.
               if (holderChanged || onClick == empty) {
                  onClick = new FlowAction((byte) 13, holder);
                  impl.m0(onClick);
               }

               ve6.g((a02) onClick, null, false, null, null, null, null, ci3.f, impl, 805306368, 510);
            } else {
               impl.W();
            }

            return done;
         }
         case 6: {
            wl state = (wl) target;
            yw2 scope = (yw2) first;
            rn0 composer = (rn0) second;
            int changed = (Integer) third;
            scope.getClass();
            boolean shouldRun;
            if ((changed & 0x11) != 16) {
               shouldRun = true;
            } else {
               shouldRun = false;
            }

            x12 impl = (x12) composer;
            if (impl.T(changed & 1, shouldRun)) {
               b91 local = (b91) impl.k(c91.b);
               u95 holder = bh2.U(impl);
               dg6 defaults = eg6.a;
               pf1 themeLocal = bi3.b;
               long containerColor = ((zh3) impl.k(themeLocal)).a.r;
               m45 shape = ((zh3) impl.k(themeLocal)).c.b;
               local.getClass();
               ox5.a(uy6.O(uk5.m(base, 840.0F), 8.0F), shape, containerColor, 0L, 0.0F, 0.0F, null,
                     iv6.T(-266795752, new ContentLambda(holder, state, (byte) 21), impl), impl, 12582912, 120);
            } else {
               impl.W();
            }

            return done;
         }
         case 11: {
            ShareRequest viewModel = (ShareRequest) target;
            String firstText = (String) first;
            String secondText = (String) second;
            String thirdText = (String) third;
            // getClass on each string throws NullPointerException for a null argument, so the task
            // is launched only when all three are non-null.
            firstText.getClass();
            secondText.getClass();
            thirdText.getClass();
            // The task runs in the scope from mo6.a for this view model. All three texts are
            // passed in the order they were received.
            w6.y(mo6.a(viewModel), null, null, new ViewModelTask(viewModel, firstText, secondText, thirdText, null, (byte) 11), 3);
            return done;
         }
         default:
            throw new IllegalStateException("kind " + this.kind);
      }
   }
}
