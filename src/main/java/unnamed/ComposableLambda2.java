package unnamed;

import android.content.Context;

import com.eltato.neofeed.R;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * One class serves many three-argument lambdas. The kind byte picks the body, and any kind other
 * than 0 to 20, including a negative byte, runs the default body.
 */
public final class ComposableLambda2 implements q02 {
   public final byte kind;
   /**
    * Each kind casts this to its own type. A mismatch between kind and captured throws
    * ClassCastException when that kind runs.
    */
   public final Object captured;

   /**
    * This form always uses kind 9. The second argument is not stored.
    */
   public ComposableLambda2(ks3 owner, js3 unused) {
      this.kind = 9;
      this.captured = owner;
   }

   public ComposableLambda2(byte kind, Object captured) {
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
         case 1: {
            WeatherData weather = (WeatherData) target;
            yj0 scope = (yj0) first;
            rn0 composer = (rn0) second;
            int changed = (Integer) third;
            scope.getClass();
            boolean shouldRun = (changed & 0x11) != 16;
            x12 impl = (x12) composer;
            if (impl.T(changed & 1, shouldRun)) {
               mr1 fillWidth = uk5.a;
               jn3 cardModifier = uy6.O(fillWidth, 14.0F);
               vz startAlignment = jg1.C;
               xj0 columnPolicy = vj0.a(topArrangement, startAlignment, impl, 0);
               int hash = Long.hashCode(impl.U);
               yf4 locals = impl.m();
               jn3 materialized = ah2.G(impl, cardModifier);
               hn0.e.getClass();
               // Each layout block follows the same order: g0, then l(nodeFactory) or p0 depending
               // on impl.T, then the policy, locals, hash and modifier setters. The blocks below
               // repeat this order and should keep it.
               impl.g0();
               if (impl.T) {
                  impl.l(nodeFactory);
               } else {
                  impl.p0();
               }

               em0 setPolicy = p50.C;
               v36.o(impl, setPolicy, columnPolicy);
               em0 setLocals = p50.B;
               v36.o(impl, setLocals, locals);
               Integer hashValue = hash;
               em0 setHash = p50.D;
               v36.o(impl, setHash, hashValue);
               v36.m(impl);
               em0 setModifier = p50.A;
               v36.o(impl, setModifier, materialized);
               wz centerVertically = jg1.A;
               w45 headerPolicy = v45.a(ur.g, centerVertically, impl, 54);
               int headerHash = Long.hashCode(impl.U);
               yf4 headerLocals = impl.m();
               jn3 headerModifier = ah2.G(impl, fillWidth);
               impl.g0();
               if (impl.T) {
                  impl.l(nodeFactory);
               } else {
                  impl.p0();
               }

               v36.o(impl, setPolicy, headerPolicy);
               v36.o(impl, setLocals, headerLocals);
               n74.s(headerHash, impl, setHash, impl);
               v36.o(impl, setModifier, headerModifier);
               ob startArrangement = ur.a;
               w45 locationPolicy = v45.a(startArrangement, centerVertically, impl, 48);
               int locationHash = Long.hashCode(impl.U);
               yf4 locationLocals = impl.m();
               jn3 locationModifier = ah2.G(impl, base);
               impl.g0();
               if (impl.T) {
                  impl.l(nodeFactory);
               } else {
                  impl.p0();
               }

               v36.o(impl, setPolicy, locationPolicy);
               v36.o(impl, setLocals, locationLocals);
               n74.s(locationHash, impl, setHash, impl);
               v36.o(impl, setModifier, locationModifier);
               o92.b(og1.D(R.drawable.ic_weather_location, impl), null, uk5.i(base, 16.0F), yh1.D(impl).a, impl, 440, 0);
               hh1.k(impl, uk5.m(base, 4.0F));
               String location = weather.location;
               int conditionCode = weather.conditionCode;
               Object[] range = new Object[2];
               String unit = weather.unit;
               f56 titleStyle = yh1.K(impl).k;
               ny1 textWeight = ny1.v;
               g46.b(location, null, 0L, 0L, textWeight, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, impl, 1572864, 0, 131006);
               impl.r(true);
               // Two format arguments go to weather_max_min, maximum first, then minimum. Each is
               // ci3.b0 of the value with the unit string appended.
               range[0] = ci3.b0(weather.maxTemperature) + unit;
               range[1] = ci3.b0(weather.minTemperature) + unit;
               String rangeText = og1.Q(R.string.weather_max_min, range, impl);
               f56 rangeStyle = yh1.K(impl).l;
               g46.b(rangeText, null, yh1.D(impl).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, rangeStyle, impl, 0, 0, 131066);
               impl.r(true);
               hh1.k(impl, uk5.c(base, 8.0F));
               w45 currentPolicy = v45.a(startArrangement, centerVertically, impl, 48);
               int currentHash = Long.hashCode(impl.U);
               yf4 currentLocals = impl.m();
               jn3 currentModifier = ah2.G(impl, fillWidth);
               impl.g0();
               if (impl.T) {
                  impl.l(nodeFactory);
               } else {
                  impl.p0();
               }

               v36.o(impl, setPolicy, currentPolicy);
               v36.o(impl, setLocals, currentLocals);
               n74.s(currentHash, impl, setHash, impl);
               v36.o(impl, setModifier, currentModifier);
               jb4 conditionIcon = og1.D(ResourceIds.weatherIcon(conditionCode, weather.iconVariant), impl);
               jn3 conditionIconSize = uk5.i(base, 44.0F);
               u25 filterMode = bj0.u;
               o92.b(conditionIcon, null, conditionIconSize, yd.e(0.0F, 0.0F, 0.0F, 0.0F, filterMode), impl, 3512, 0);
               hh1.k(impl, uk5.m(base, 12.0F));
               pw2 weightModifier = new pw2(1.0F, true);
               xj0 temperaturePolicy = vj0.a(topArrangement, startAlignment, impl, 0);
               int temperatureHash = Long.hashCode(impl.U);
               yf4 temperatureLocals = impl.m();
               jn3 temperatureModifier = ah2.G(impl, weightModifier);
               impl.g0();
               if (impl.T) {
                  impl.l(nodeFactory);
               } else {
                  impl.p0();
               }

               v36.o(impl, setPolicy, temperaturePolicy);
               v36.o(impl, setLocals, temperatureLocals);
               n74.s(temperatureHash, impl, setHash, impl);
               v36.o(impl, setModifier, temperatureModifier);
               g46.b(ci3.b0(weather.temperature) + unit, null, 0L, 0L, textWeight, null, 0L, null, 0L, 0, false, 0, 0, yh1.K(impl).f, impl, 1572864, 0, 131006);
               String description = og1.P(ResourceIds.weatherDescription(conditionCode), impl);
               f56 descriptionStyle = yh1.K(impl).l;
               g46.b(description, null, yh1.D(impl).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, impl, 0, 0, 131066);
               // This closes the temperature column that was opened with the weight modifier. The
               // details column that follows is therefore a sibling inside the current-conditions
               // row.
               impl.r(true);
               xj0 detailsPolicy = vj0.a(topArrangement, jg1.E, impl, 48);
               int detailsHash = Long.hashCode(impl.U);
               yf4 detailsLocals = impl.m();
               jn3 detailsModifier = ah2.G(impl, base);
               impl.g0();
               if (impl.T) {
                  impl.l(nodeFactory);
               } else {
                  impl.p0();
               }

               v36.o(impl, setPolicy, detailsPolicy);
               v36.o(impl, setLocals, detailsLocals);
               n74.s(detailsHash, impl, setHash, impl);
               v36.o(impl, setModifier, detailsModifier);
               w45 humidityPolicy = v45.a(startArrangement, centerVertically, impl, 48);
               int humidityHash = Long.hashCode(impl.U);
               yf4 humidityLocals = impl.m();
               jn3 humidityModifier = ah2.G(impl, base);
               impl.g0();
               if (impl.T) {
                  impl.l(nodeFactory);
               } else {
                  impl.p0();
               }

               v36.o(impl, setPolicy, humidityPolicy);
               v36.o(impl, setLocals, humidityLocals);
               n74.s(humidityHash, impl, setHash, impl);
               v36.o(impl, setModifier, humidityModifier);
               o92.b(og1.D(R.drawable.ic_weather_humidity, impl), null, uk5.i(base, 13.0F), yd.e(0.0F, 0.0F, 0.0F, 0.0F, filterMode), impl, 3512, 0);
               hh1.k(impl, uk5.m(base, 3.0F));
               // The humidity value is printed as-is followed by a percent sign. For example, 65
               // becomes "65%".
               String humidityText = weather.humidity + "%";
               f56 humidityStyle = yh1.K(impl).l;
               g46.b(humidityText, null, yh1.D(impl).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, humidityStyle, impl, 0, 0, 131066);
               impl.r(true);
               hh1.k(impl, uk5.c(base, 4.0F));
               w45 windPolicy = v45.a(startArrangement, centerVertically, impl, 48);
               int windHash = Long.hashCode(impl.U);
               yf4 windLocals = impl.m();
               jn3 windModifier = ah2.G(impl, base);
               impl.g0();
               if (impl.T) {
                  impl.l(nodeFactory);
               } else {
                  impl.p0();
               }

               v36.o(impl, setPolicy, windPolicy);
               v36.o(impl, setLocals, windLocals);
               n74.s(windHash, impl, setHash, impl);
               v36.o(impl, setModifier, windModifier);
               o92.b(og1.D(R.drawable.ic_weather_wind, impl), null, uk5.i(base, 13.0F), yd.e(0.0F, 0.0F, 0.0F, 0.0F, filterMode), impl, 3512, 0);
               hh1.k(impl, uk5.m(base, 3.0F));
               // The wind text always ends in " km/h", whatever weather.unit holds.
               String windText = ci3.b0(weather.windSpeed) + " km/h";
               f56 windStyle = yh1.K(impl).l;
               g46.b(windText, null, yh1.D(impl).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, windStyle, impl, 0, 0, 131066);
               impl.r(true);
               // The four r(true) calls here close, in order, the wind row, the details column,
               // the current-conditions row and the outer card column. Each closes one g0 block
               // opened above. Adding or removing a block needs a matching change here.
               impl.r(true);
               impl.r(true);
               impl.r(true);
            } else {
               impl.W();
            }

            return done;
         }
         case 2: {
            dq1 handler = (dq1) target;
            Throwable error = (Throwable) first;
            uu0 context = (uu0) third;
            // Only the throwable is forwarded. The context argument is not used.
            handler.l(error);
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
         case 4: {
            pu0 manager = (pu0) target;
            int start = (Integer) first;
            int end = (Integer) second;
            boolean isTransformed = (Boolean) third;
            // When isTransformed is false, both ends are mapped through J.i before they are
            // compared or range-checked, so later checks always see mapped offsets.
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
               // The current selection is packed into one long, with the start in the upper 32
               // bits and the end in the lower 32. For example, 0x0000000300000007 unpacks to
               // start 3 and end 7. Nothing is sent when both ends already match.
               if (start != (int) (selection >> 32) || end != (int) (selection & 0xffffffffL)) {
                  int min = Math.min(start, end);
                  w42 none = w42.None;
                  // Both ends must lie between 0 and the text length inclusive, in either order.
                  // With text of length 5, (5, 2) passes and (-1, 2) or (2, 6) fails. A failing
                  // range still resets K but returns false.
                  if (min >= 0 && Math.max(start, end) <= manager.F.a.p.length()) {
                     // Only an untransformed, non-empty range calls e(true). A collapsed range, or
                     // one given as already transformed, takes the u(false)/r(None) path instead.
                     if (!isTransformed && start != end) {
                        manager.K.e(true);
                     } else {
                        k36 state = manager.K;
                        state.u(false);
                        state.r(none);
                     }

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

            // The result is true only when H is set, the range differs from the stored selection
            // and passes the bounds check. Every other path returns false.
            return updated;
         }
         case 5: {
            ma3 dragState = (ma3) target;
            rj4 previous = (rj4) first;
            rj4 current = (rj4) second;
            g44 change = (g44) third;
            long position = current.c;
            dragState.p.a(position, go3.U);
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
         case 7: {
            gt1 owner = (gt1) target;
            mi3 scope = (mi3) first;
            // The child is measured with the incoming constraints and reported at its own measured
            // size, with placement delegated to the owner.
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
            if ((changed & 6) == 0) {
               boolean argumentChanged;
               // Bit 3 (value 8) selects whether the argument is checked with g or with i. The
               // outcome is then recorded as bit 2 or bit 1, as in the other kinds.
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
            // ks3.w is cleared for this owner before f(null) is called, and this order is kept.
            ks3.w.set(owner, null);
            owner.f(null);
            return done;
         }
         case 10: {
            ErrorState item = (ErrorState) target;
            cl scope = (cl) first;
            rn0 composer = (rn0) second;
            int changed = (Integer) third;
            scope.getClass();
            boolean shouldRun = (changed & 0x11) != 16;
            x12 impl = (x12) composer;
            if (impl.T(changed & 1, shouldRun)) {
               g46.b(og1.P(item.labelRes, impl), null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, impl, 0, 24960,
                     241662);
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
         case 12: {
            PermissionRequest request = (PermissionRequest) target;
            yj0 scope = (yj0) first;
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
               jn3 padded = uy6.O(base, 16.0F);
               xj0 columnPolicy = vj0.a(topArrangement, jg1.C, impl, 0);
               int hash = Long.hashCode(impl.U);
               yf4 locals = impl.m();
               jn3 materialized = ah2.G(impl, padded);
               hn0.e.getClass();
               impl.g0();
               if (impl.T) {
                  impl.l(nodeFactory);
               } else {
                  impl.p0();
               }

               v36.o(impl, p50.C, columnPolicy);
               v36.o(impl, p50.B, locals);
               Integer hashValue = hash;
               v36.o(impl, p50.D, hashValue);
               v36.m(impl);
               v36.o(impl, p50.A, materialized);
               g46.b(og1.P(R.string.weather_location_permission_required, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                     false, 0, 0, null, impl, 0, 0, 262142);
               hh1.k(impl, uk5.c(base, 12.0F));
               // This check uses i rather than g. The stored handler is rebuilt only when that
               // check reports a change or the slot is empty.
               boolean requestChanged = impl.i(request);
               Object onClick = impl.O();
               if (requestChanged || onClick == empty) {
                  onClick = new PermissionHandler(request, (byte) 0);
                  impl.m0(onClick);
               }

               ve6.a((a02) onClick, null, false, null, null, null, null, null, IconColors.locationButtonContent, impl, 805306368, 510);
               impl.r(true);
            } else {
               impl.W();
            }

            return done;
         }
         case 13: {
            Context context = (Context) target;
            yj0 scope = (yj0) first;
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
               jn3 padded = uy6.O(base, 16.0F);
               xj0 columnPolicy = vj0.a(topArrangement, jg1.C, impl, 0);
               int hash = Long.hashCode(impl.U);
               yf4 locals = impl.m();
               jn3 materialized = ah2.G(impl, padded);
               hn0.e.getClass();
               impl.g0();
               if (impl.T) {
                  impl.l(nodeFactory);
               } else {
                  impl.p0();
               }

               v36.o(impl, p50.C, columnPolicy);
               v36.o(impl, p50.B, locals);
               Integer hashValue = hash;
               v36.o(impl, p50.D, hashValue);
               v36.m(impl);
               v36.o(impl, p50.A, materialized);
               g46.b(og1.P(R.string.draw_permission_required, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                     false, 0, 0, null, impl, 0, 0, 262142);
               hh1.k(impl, uk5.c(base, 12.0F));
               boolean contextChanged = impl.i(context);
               Object onClick = impl.O();
               if (contextChanged || onClick == empty) {
                  onClick = new OverlayPermission(context, (byte) 4);
                  impl.m0(onClick);
               }

               ve6.a((a02) onClick, null, false, null, null, null, null, null, IconColors.drawButtonContent, impl, 805306368, 510);
               impl.r(true);
            } else {
               impl.W();
            }

            return done;
         }
         case 14: {
            j65 provider = (j65) target;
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
               // Keys present in the set read from p85.a render nothing. That branch only opens
               // and closes its own group.
               if (!((Set) impl.k(p85.a)).contains(key)) {
                  impl.c0(1574916499);
                  impl.a0(1159182959, key);
                  Object content = impl.O();
                  if (content == empty) {
                     // The cache is consulted only when the slot is empty, so a key's lambda is
                     // built once and reused by later compositions for the same key. A miss wraps
                     // a new bp3 in a kind 8 instance and stores it before use.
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

                  TileContent tileContent = new TileContent(entry, (byte) 2);
                  ((q02) content).k(iv6.T(-804085656, tileContent, impl), impl, 54);
                  // This branch opened two groups, with c0 and a0, and closes both here. The other
                  // branch opens one and closes one, so every path stays balanced.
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
            // The offset holder starts at hf2(0L) and is created only once, when the slot is
            // empty. Later compositions reuse the same holder.
            if (stored == empty) {
               stored = bm1.Q(new hf2(0L));
               impl.m0(stored);
            }

            rr3 offsetState = (rr3) stored;
            boolean stateChanged = impl.i(state);
            Object onStart = impl.O();
            // The start action is rebuilt when state changes and the update action when local
            // changes. Both share the same offsetState.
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
            jn3 result = ah2.q(modifier, new j7(startAction, updateAction));
            // This closes the group opened with c0 at the top of this kind. Every return from this
            // kind passes through it.
            impl.r(false);
            return result;
         }
         case 17: {
            qe5 handle = (qe5) target;
            Throwable error = (Throwable) first;
            vh6 value = (vh6) second;
            uu0 context = (uu0) third;
            handle.d();
            return done;
         }
         case 18: {
            b84 orientation = (b84) target;
            mi3 scope = (mi3) first;
            mh4 placeable = ((ei3) second).C(((vq0) third).a);
            // When rb1.b reports the two NaN arguments equal, the offset is half the placeable's i
            // for Vertical and half its p for any other orientation. With i = 100 and p = 40 that
            // gives 50 or 20. Otherwise the offset comes from r0(NaN).
            int offset = rb1.b(Float.NaN, Float.NaN) ? orientation == b84.Vertical ? placeable.i / 2 : placeable.p / 2 : scope.r0(Float.NaN);
            int width = placeable.i;
            int height = placeable.p;
            Map lines = Collections.singletonMap(rl5.a, offset);
            lines.getClass();
            return scope.A0(width, height, lines, new MeasureContent(placeable, (byte) 14));
         }
         case 19: {
            a02 sizeProvider = (a02) target;
            mi3 scope = (mi3) first;
            ei3 measurable = (ei3) second;
            vq0 constraints = (vq0) third;
            float size = ((rb1) sizeProvider.a()).i;
            long packed = constraints.a;
            // A size that rb1.b treats as equal to NaN contributes 0. Any other size goes through
            // r0 first. Either value is then passed through xq0.f with the packed constraints
            // before becoming the fourth argument of vq0.a.
            int bound = xq0.f(!rb1.b(size, Float.NaN) ? scope.r0(size) : 0, packed);
            mh4 placeable = measurable.C(vq0.a(constraints.a, 0, 0, bound, 0, 11));
            int width = placeable.i;
            int height = placeable.p;
            MeasureContent placement = new MeasureContent(placeable, (byte) 16);
            return scope.A0(width, height, oi1.i, placement);
         }
         case 20: {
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
         default: {
            ProgressState state = (ProgressState) target;
            ak5 scope = (ak5) first;
            rn0 composer = (rn0) second;
            int changed = (Integer) third;
            scope.getClass();
            if ((changed & 6) == 0) {
               if (((x12) composer).g(scope)) {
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

            int runFlag = changed & 1;
            x12 impl = (x12) composer;
            if (impl.T(runFlag, shouldRun)) {
               // Selection uses exact equality, so only 0.0, 0.5 and 1.0 mark a button. A value
               // such as 0.49 selects none of the three.
               boolean zeroSelected = state.value() == 0.0;
               d20 zeroBorder = cg6.b(0L, 0.0F);
               ub5 defaults = ub5.a;
               qb5 zeroColors = ub5.c(yh1.D(impl).c, yh1.D(impl).d, yh1.D(impl).o, impl);
               m45 zeroShape = yh1.J(impl).e;
               Object onZero = impl.O();
               // Each click handler is created only when its slot is empty and is not rebuilt
               // afterwards.
               if (onZero == empty) {
                  onZero = new ClickableProgress(state, (byte) 0);
                  impl.m0(onZero);
               }

               a02 zeroAction = (a02) onZero;
               sl0 zeroLabel = ProgressLambda.zeroLabel;
               // Only bits 1 to 3 of changed are forwarded, combined with fixed flags. For
               // example, changed = 6 gives 0xc00186.
               int flags = changed & 0xe | 0xc00180;
               nj1.n(scope, zeroSelected, zeroAction, zeroShape, null, false, zeroColors, zeroBorder, null, null, zeroLabel, impl, flags, 48, 920);
               boolean halfSelected = state.value() == 0.5;
               d20 halfBorder = cg6.b(0L, 0.0F);
               qb5 halfColors = ub5.c(yh1.D(impl).c, yh1.D(impl).d, yh1.D(impl).o, impl);
               m45 halfShape = yh1.J(impl).e;
               Object onHalf = impl.O();
               if (onHalf == empty) {
                  onHalf = new ClickableProgress(state, (byte) 1);
                  impl.m0(onHalf);
               }

               nj1.n(scope, halfSelected, (a02) onHalf, halfShape, null, false, halfColors, halfBorder, null, null, ProgressLambda.halfLabel, impl, flags, 48, 920);
               boolean fullSelected = state.value() == 1.0;
               d20 fullBorder = cg6.b(0L, 0.0F);
               qb5 fullColors = ub5.c(yh1.D(impl).c, yh1.D(impl).d, yh1.D(impl).o, impl);
               m45 fullShape = yh1.J(impl).e;
               Object onFull = impl.O();
               if (onFull == empty) {
                  onFull = new ClickableProgress(state, (byte) 2);
                  impl.m0(onFull);
               }

               nj1.n(scope, fullSelected, (a02) onFull, fullShape, null, false, fullColors, fullBorder, null, null, ProgressLambda.fullLabel, impl, flags, 48, 920);
            } else {
               impl.W();
            }

            return done;
         }
      }
   }
}
