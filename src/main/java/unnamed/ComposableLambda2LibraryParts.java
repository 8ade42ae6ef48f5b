// Library bodies moved out of ComposableLambda2 (a merged class): no app code reaches them; kept out of the build.
// Kinds 2, 9, 17: kotlinx.coroutines cancellation handlers (9 is MutexImpl's, built by the (ks3, js3)
// constructor, which moved with it); 4: text-field setSelection semantics; 5: drag; 7, 18, 19: layout
// measure lambdas; 8: movable content (built by kind 15); 14, 15: Navigation3 entry and scene
// rendering; 16, 20: the text selection magnifier modifiers.
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Skeleton holding the library kinds of ComposableLambda2.k, with their lines unchanged. The nested
 * class keeps the name ComposableLambda2, so the moved (ks3, js3) constructor and kind 15's
 * new ComposableLambda2((byte) 8, holder) read as they did; its fields and the locals of k mirror
 * ComposableLambda2's.
 */
final class ComposableLambda2LibraryParts {
   private ComposableLambda2LibraryParts() {
   }

   /**
    * Runs one of several merged bodies through k, picked by kind, with captured as the object each
    * body casts to its own type.
    */
   static final class ComposableLambda2 implements q02 {
      public final byte kind;
      public final Object captured;

      /**
       * Always makes a kind 9 instance capturing owner; the second argument is not stored.
       */
      public ComposableLambda2(ks3 owner, js3 unused) {
         this.kind = 9;
         this.captured = owner;
      }

      /**
       * Kind 15 builds its kind 8 wrappers through this constructor.
       */
      public ComposableLambda2(byte kind, Object captured) {
         this.kind = kind;
         this.captured = captured;
      }

      /**
       * The three arguments mean different things per kind, and each case casts them to its own
       * types; an unknown kind throws IllegalStateException naming it.
       */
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
            // The throwable goes to the captured handler's l, and the result is done.
            case 2: {
               dq1 handler = (dq1) target;
               Throwable error = (Throwable) first;
               uu0 context = (uu0) third;
               handler.l(error);
               return done;
            }
            // Moves a selection to start..end and returns whether it changed anything, as a boxed
            // Boolean.
            case 4: {
               pu0 manager = (pu0) target;
               int start = (Integer) first;
               int end = (Integer) second;
               boolean isTransformed = (Boolean) third;
               // When the positions are not yet transformed, both pass through manager.J.i before
               // any comparison.
               if (!isTransformed) {
                  start = manager.J.i(start);
               }

               if (!isTransformed) {
                  end = manager.J.i(end);
               }

               boolean updated;
               if (manager.H) {
                  long selection = manager.F.b;
                  int unusedRange = u46.c;
                  // The current selection is packed with start in the high 32 bits and end in the
                  // low: 0x0000000300000007 means 3..7, so a request for 3..7 returns false with
                  // no change.
                  if (start != (int) (selection >> 32) || end != (int) (selection & 0xffffffffL)) {
                     int min = Math.min(start, end);
                     w42 none = w42.None;
                     // Both ends must lie between 0 and the text length: for length 5, a request
                     // of 2..6 fails and goes to the else branch, which resets K and returns
                     // false.
                     if (min >= 0 && Math.max(start, end) <= manager.F.a.p.length()) {
                        // A non-empty range given in untransformed positions calls K.e(true); a
                        // collapsed or already transformed one resets K with u(false) and r(None).
                        if (!isTransformed && start != end) {
                           manager.K.e(true);
                        } else {
                           k36 state = manager.K;
                           state.u(false);
                           state.r(none);
                        }

                        // The same text with the range start..end is sent through G.v.l before
                        // true is reported.
                        manager.G.v.l(new r36(manager.F.a, dk6.a(start, end), null));
                        updated = true;
                     } else {
                        k36 state = manager.K;
                        state.u(false);
                        state.r(none);
                        updated = false;
                     }
                  } else {
                     updated = false;
                  }
               } else {
                  updated = false;
               }

               return updated;
            }
            case 5: {
               ma3 dragState = (ma3) target;
               rj4 previous = (rj4) first;
               rj4 current = (rj4) second;
               g44 change = (g44) third;
               // Only the position c of current is read and passed with go3.U to the drag state;
               // previous and change are not read.
               long position = current.c;
               dragState.p.a(position, go3.U);
               return done;
            }
            case 7: {
               gt1 owner = (gt1) target;
               mi3 scope = (mi3) first;
               // Measures second under third's constraints and reports the placeable's own width
               // and height, leaving its placement to a kind 5 DispatchingLambda.
               mh4 placeable = ((ei3) second).C(((vq0) third).a);
               int width = placeable.i;
               int height = placeable.p;
               DispatchingLambda placement = new DispatchingLambda(placeable, owner, (byte) 5);
               return scope.A0(width, height, oi1.i, placement);
            }
            case 8: {
               bp3 holder = (bp3) target;
               rn0 composer = (rn0) second;
               int changed = (Integer) third;
               // Bits 4 and 2 of changed are filled in only when neither is set: bit 8 picks
               // whether first is compared with i or with g, and a true result sets 4, a false one
               // 2.
               if ((changed & 6) == 0) {
                  boolean argumentChanged;
                  if ((changed & 8) == 0) {
                     argumentChanged = ((x12) composer).g(first);
                  } else {
                     argumentChanged = ((x12) composer).i(first);
                  }

                  if (argumentChanged) {
                     changed |= 4;
                  } else {
                     changed |= 2;
                  }
               }

               // 0x13 keeps bits 1, 2 and 16; the body is skipped only when exactly 2 and 16
               // remain, so changed 18 or 22 skips, while 19 or 20 runs.
               boolean shouldRun = (changed & 0x13) != 18;
               x12 impl = (x12) composer;
               if (impl.T(changed & 1, shouldRun)) {
                  impl.F(holder, impl.m(), first, false);
               } else {
                  impl.W();
               }

               return done;
            }
            case 9: {
               ks3 owner = (ks3) target;
               Throwable error = (Throwable) first;
               vh6 value = (vh6) second;
               uu0 context = (uu0) third;
               // The owner's w slot is cleared before owner.f(null) is called, so it is already
               // null by the time f runs.
               ks3.w.set(owner, null);
               owner.f(null);
               return done;
            }
            case 14: {
               j65 provider = (j65) target;
               rt3 entry = (rt3) first;
               rn0 composer = (rn0) second;
               int changed = (Integer) third;
               // Same bit filling as kind 8, but the entry is always compared with g.
               if ((changed & 6) == 0) {
                  if (((x12) composer).g(entry)) {
                     changed |= 4;
                  } else {
                     changed |= 2;
                  }
               }

               boolean shouldRun;
               if ((changed & 0x13) != 18) {
                  shouldRun = true;
               } else {
                  shouldRun = false;
               }

               x12 impl = (x12) composer;
               if (impl.T(changed & 1, shouldRun)) {
                  // The entry's key b and a kind 1 TileContent for that entry are passed to the
                  // provider.
                  TileContent content = new TileContent(entry, (byte) 1);
                  provider.b(entry.b, iv6.T(121262920, content, impl), impl, 48);
               } else {
                  impl.W();
               }

               return done;
            }
            case 15: {
               vn5 cache = (vn5) target;
               rt3 entry = (rt3) first;
               rn0 composer = (rn0) second;
               int changed = (Integer) third;
               if ((changed & 6) == 0) {
                  if (((x12) composer).g(entry)) {
                     changed |= 4;
                  } else {
                     changed |= 2;
                  }
               }

               boolean shouldRun;
               if ((changed & 0x13) != 18) {
                  shouldRun = true;
               } else {
                  shouldRun = false;
               }

               x12 impl = (x12) composer;
               if (impl.T(changed & 1, shouldRun)) {
                  Object key = entry.b;
                  // Entries whose key is in the set read from p85.a draw nothing; that branch
                  // still pairs its own c0 with an r(false), so the two branches stay balanced.
                  if (!((Set) impl.k(p85.a)).contains(key)) {
                     impl.c0(1574916499);
                     impl.a0(1159182959, key);
                     Object content = impl.O();
                     // The cache is consulted only when impl.O() returns the empty marker; a key
                     // seen before reuses its cached lambda, and a new key gets a kind 8 wrapper
                     // around a holder of cg6.z, stored under that key.
                     if (content == empty) {
                        Object cached = cache.get(key);
                        if (cached == null) {
                           sl0 defaultContent = cg6.z;
                           bp3 holder = new bp3(defaultContent);
                           ComposableLambda2 wrapper = new ComposableLambda2((byte) 8, holder);
                           sl0 lambda = new sl0(1032736913, true, wrapper);
                           cache.put(key, lambda);
                           cached = lambda;
                        }

                        content = (q02) cached;
                        impl.m0(content);
                     }

                     // The content runs with a kind 2 TileContent wrapped for it, and the two
                     // r(false) calls that follow match the c0 and a0 opened above.
                     TileContent tileContent = new TileContent(entry, (byte) 2);
                     ((q02) content).k(iv6.T(-804085656, tileContent, impl), impl, 54);
                     impl.r(false);
                     impl.r(false);
                  } else {
                     impl.c0(1576267665);
                     impl.r(false);
                  }
               } else {
                  impl.W();
               }

               return done;
            }
            case 16: {
               md5 state = (md5) target;
               jn3 modifier = (jn3) first;
               rn0 composer = (rn0) second;
               ((Integer) third).getClass();
               x12 impl = (x12) composer;
               impl.c0(-1914520728);
               g51 local = (g51) impl.k(mo0.d);
               Object stored = impl.O();
               // stored is created once, holding an hf2 of 0L, and reused on later calls while
               // impl.O() keeps returning it.
               if (stored == empty) {
                  stored = bm1.Q(new hf2(0L));
                  impl.m0(stored);
               }

               rr3 offsetState = (rr3) stored;
               boolean stateChanged = impl.i(state);
               Object onStart = impl.O();
               // The start action is rebuilt when impl.i reports the state changed, the update
               // action when impl.g reports local changed; both capture the same offsetState.
               if (stateChanged || onStart == empty) {
                  onStart = new SwitchTask(state, offsetState, (byte) 22);
                  impl.m0(onStart);
               }

               a02 startAction = (a02) onStart;
               boolean localChanged = impl.g(local);
               Object onUpdate = impl.O();
               if (localChanged || onUpdate == empty) {
                  onUpdate = new EffectHandler(local, offsetState, (byte) 0);
                  impl.m0(onUpdate);
               }

               l02 updateAction = (l02) onUpdate;
               ql defaults = kd5.a;
               // Both actions go into a j7 applied to the incoming modifier, and the r(false)
               // after it closes the group opened by c0 at the start.
               jn3 result = ah2.q(modifier, new j7(startAction, updateAction));
               impl.r(false);
               return result;
            }
            case 17: {
               qe5 handle = (qe5) target;
               Throwable error = (Throwable) first;
               vh6 value = (vh6) second;
               uu0 context = (uu0) third;
               // handle.d() runs whatever the throwable is, and done is returned.
               handle.d();
               return done;
            }
            case 18: {
               b84 orientation = (b84) target;
               mi3 scope = (mi3) first;
               mh4 placeable = ((ei3) second).C(((vq0) third).a);
               // When rb1.b returns true, the offset is half the placeable's width for Vertical
               // and half its height otherwise: 100 by 40 with Vertical gives 50; when it returns
               // false, scope.r0(Float.NaN) supplies it.
               int offset = rb1.b(Float.NaN, Float.NaN) ? orientation == b84.Vertical ? placeable.i / 2 : placeable.p / 2 : scope.r0(Float.NaN);
               int width = placeable.i;
               int height = placeable.p;
               // The offset is published as the map's only entry, under rl5.a, and placement goes
               // to a kind 14 MeasureContent.
               Map lines = Collections.singletonMap(rl5.a, offset);
               lines.getClass();
               return scope.A0(width, height, lines, new MeasureContent(placeable, (byte) 14));
            }
            case 19: {
               a02 sizeProvider = (a02) target;
               mi3 scope = (mi3) first;
               ei3 measurable = (ei3) second;
               vq0 constraints = (vq0) third;
               // The size is read from sizeProvider on each measure; when rb1.b matches it against
               // NaN, 0 goes to xq0.f instead of scope.r0(size), and the result becomes the bound
               // in the copied constraints used to measure.
               float size = ((rb1) sizeProvider.a()).i;
               long packed = constraints.a;
               int bound = xq0.f(!rb1.b(size, Float.NaN) ? scope.r0(size) : 0, packed);
               mh4 placeable = measurable.C(vq0.a(constraints.a, 0, 0, bound, 0, 11));
               int width = placeable.i;
               int height = placeable.p;
               MeasureContent placement = new MeasureContent(placeable, (byte) 16);
               return scope.A0(width, height, oi1.i, placement);
            }
            case 20: {
               // Same shape as kind 16, with a kind 0 ScrollClickable as the start action, a kind
               // 2 EffectHandler as the update and its own group key.
               k36 state = (k36) target;
               jn3 modifier = (jn3) first;
               rn0 composer = (rn0) second;
               ((Integer) third).getClass();
               x12 impl = (x12) composer;
               impl.c0(1980580247);
               g51 local = (g51) impl.k(mo0.d);
               Object stored = impl.O();
               if (stored == empty) {
                  stored = bm1.Q(new hf2(0L));
                  impl.m0(stored);
               }

               rr3 offsetState = (rr3) stored;
               boolean stateChanged = impl.i(state);
               Object onStart = impl.O();
               if (stateChanged || onStart == empty) {
                  onStart = new ScrollClickable(state, offsetState, (byte) 0);
                  impl.m0(onStart);
               }

               a02 startAction = (a02) onStart;
               boolean localChanged = impl.g(local);
               Object onUpdate = impl.O();
               if (localChanged || onUpdate == empty) {
                  onUpdate = new EffectHandler(local, offsetState, (byte) 2);
                  impl.m0(onUpdate);
               }

               l02 updateAction = (l02) onUpdate;
               ql defaults = kd5.a;
               jn3 result = ah2.q(modifier, new j7(startAction, updateAction));
               impl.r(false);
               return result;
            }
            default:
               throw new IllegalStateException("kind " + this.kind);
         }
      }
   }
}
