// App bodies of ComposableLambda2 (a merged class) whose jobs are not in the build yet; they go back
// into ComposableLambda2.k when their job comes in:
// J11 weather: kind 1 (the weather card), kind 12 (the location-permission card) and kind 13 (the
//   draw-over-apps permission card; PLAN puts 13 in J11, issue4-map in J12, the overlay);
// J10 settings: the old default body (the contrast segmented row of the theme card, built as kind 21
//   by SelectionLambda);
// J4 articles: kind 11 (ShareRequest view-model action launching ViewModelTask);
// J11/J12 (issue4-map): kind 0 (a padded LazyColumn with PermissionClickHandler);
// job not identified yet (notes: app): kind 3 (an icon button over FlowAction 13) and kind 6 (a
//   Surface capped at 840 dp over ContentLambda 21).
package unnamed;

import android.content.Context;

import com.eltato.neofeed.R;

/**
 * Skeleton holding the app kinds of ComposableLambda2.k that belong to later jobs, with their lines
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
