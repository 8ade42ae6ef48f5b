/*
 * Evaluates a keyframed animation of tl vectors at a time given in nanoseconds, and a
 * per-component rate at that time. Keyframe times in milliseconds are held sorted in stops, and
 * each may map through lookup to an lm6 carrying a vector and an easing. q() clamps the time to
 * [0, lastIndex] and returns keyframe or boundary values directly; otherwise it calls
 * prepareSplines, then findSegment and computeEasedTime to place the time on the f7 curves. h()
 * follows the same path but writes the curves' rate terms. Both write into holder vectors kept in
 * fields and reused by later calls.
 */
package unnamed;

public final class SplineVectorEvaluator implements hm6 {
    public final gq3 stops;
    public final hq3 lookup;
    /**
     * Last keyframe time in milliseconds; q() and h() clamp to [0, lastIndex], and a stop at
     * exactly this time with no keyframe takes the end vector.
     */
    public final short lastIndex;
    public final tf1 fallbackEasing;
    /**
     * Holder that h() fills and returns, obtained once from the third argument's c() during the
     * first prepareSplines call.
     */
    public tl cachedEndVector;
    /**
     * Holder that q() fills and returns, obtained once from the start vector's c(); a result kept
     * by a caller is overwritten by the next call.
     */
    public tl cachedStartVector;
    /**
     * The start and end pair last used to build the spline; when both match the next arguments
     * under bh2.g, the spline is kept.
     */
    public tl lastEndVector;
    public tl lastStartVector;
    /**
     * Starts as the gm6.c sentinel, which the code treats as "not built"; prepareSplines replaces
     * it.
     */
    public f7 spline;
    /**
     * These start as the shared gm6 arrays; prepareSplines installs per-instance arrays before any
     * are written.
     */
    public int[] keyIndices;
    public float[] keyTimes;
    /**
     * tangents is q()'s position buffer and values is h()'s rate buffer, each sized to the
     * dimension rounded up to even.
     */
    public float[] tangents;
    public float[] values;

    public SplineVectorEvaluator(gq3 stops, hq3 lookup, int index,
                                 tf1 fallbackEasing) {
        this.stops = stops;
        this.lookup = lookup;
        this.lastIndex = (short) index;
        this.fallbackEasing = fallbackEasing;
        int[] iArr = gm6.a;
        this.keyIndices = iArr;
        float[] fArr = gm6.b;
        this.keyTimes = fArr;
        this.tangents = fArr;
        this.values = fArr;
        this.spline = gm6.c;
    }

    // Binary search over the keyframe times; returns the index of the segment holding the given time.
    public final int findSegment(int i2) {
        gq3 integerList = this.stops;
        int i3 = integerList.b;
        if (i3 <= 0) {
            dr0.l("");
            return 0;
        }
        int i4 = i3 - 1;
        int i5 = 0;
        while (true) {
            // The loop ends with i5 holding the exact index or -(insertion point + 1); stops must
            // be sorted ascending.
            if (i5 > i4) {
                i5 = -(i5 + 1);
                break;
            }
            int i6 = (i4 + i5) >>> 1;
            int i7 = integerList.a[i6];
            if (i7 < i2) {
                i5 = i6 + 1;
            } else {
                if (i7 <= i2) {
                    i5 = i6;
                    break;
                }
                i4 = i6 - 1;
            }
        }

        // A miss maps to the stop just before the time: stops 0, 300, 1000 and time 500 give
        // insertion point 2, so i5 = -3 and the result is 1, the 300 to 1000 segment. A time below
        // the first stop leaves i5 = -1, which is returned as is.
        if (i5 < -1) {
            return -(i5 + 2);
        }
        return i5;
    }

    /**
     * Eases a millisecond time inside a segment, using the easing of the keyframe at the segment
     * start or else fallbackEasing. With stops 300 and 1000, time 650 gives fraction 0.5; an
     * easing returning 0.5 yields 0.5 when raw, else (300 + 700 × 0.5) / 1000 = 0.65 s.
     */
    public final float computeEasedTime(int segment, int time, boolean raw) {
        gq3 integerList = this.stops;
        // In or past the last segment there is no next stop, so the time is returned in seconds
        // without easing.
        if (segment >= integerList.b - 1) {
            return (float) time / 1000.0f;
        }
        int c = integerList.c(segment);
        int iC2 = integerList.c(segment + 1);
        if (time == c) {
            return (float) c / 1000.0f;
        }

        lm6 keyframeInfo = (lm6)this.lookup.b(c);
        tf1 easing;
        if (keyframeInfo == null || (easing = keyframeInfo.b) == null) {
            easing = this.fallbackEasing;
        }
        float f = (float) (time - c) / (float) (iC2 - c);
        float aVal = easing.a(f);
        return raw ? aVal : (((float) c + ((float) (iC2 - c) * aVal)) / 1000.0f);
    }

    public final void prepareSplines(tl vectorValue, tl vectorValue2,
                                      tl vectorValue3) {
        tl vectorValue4;
        int i2;

        // One-time setup: keyTimes in seconds from stops, keyIndices all zero, and the two
        // holders. Later calls skip it, so stops must not change after the first call.
        if (this.cachedStartVector == null) {
            this.cachedStartVector = vectorValue.c();
            this.cachedEndVector = vectorValue3.c();
            int iC = this.stops.b;
            float[] fArr = new float[iC];
            for (int i3 = 0; i3 < iC; i3++) {
                fArr[i3] = (float) this.stops.c(i3) / 1000.0f;
            }
            this.keyTimes = fArr;
            int i4 = this.stops.b;
            int[] iArr = new int[i4];
            for (int i5 = 0; i5 < i4; i5++) {
                lm6 keyframeInfo = (lm6)this.lookup.b(this.stops.c(i5));
                iArr[i5] = 0;
            }
            this.keyIndices = iArr;
        }

        // The rebuild is skipped only when a spline exists and both start and end match the
        // previous call under bh2.g; the third argument is not compared.
        if (this.spline != gm6.c && bh2.g(this.lastStartVector,vectorValue) && bh2.g(this.lastEndVector,vectorValue2)
        ) {
            return;
        }
        this.lastStartVector = vectorValue;
        this.lastEndVector = vectorValue2;

        // Curves handle two components at a time (slots i and i+1), so an odd dimension is rounded
        // up: 3 components give 4 slots, and 4 stay 4.
        int iB = vectorValue.b() % 2;
        int iB3 = vectorValue.b() + iB;
        this.tangents = new float[iB3];
        this.values = new float[iB3];
        float[][] fArr = new float[this.stops.b][];
        int i7 = this.stops.b;
        for (int i8 = 0; i8 < i7; i8++) {
            int time = this.stops.c(i8);

            lm6 keyframeInfo = (lm6)this.lookup.b(time);
            // Each stop's row comes from the start vector for a stop at 0 with no keyframe, from
            // the end vector for a stop at lastIndex with no keyframe, and otherwise from the
            // keyframe's vector. An interior stop with no keyframe throws NullPointerException at
            // getClass.
            if (time == 0 && keyframeInfo == null) {
                float[] fArr2 = new float[iB3];
                for (int i9 = 0; i9 < iB3; i9++) {
                    fArr2[i9] = vectorValue.a(i9);
                }
                fArr[i8] = fArr2;
            } else if (time == this.lastIndex && keyframeInfo == null) {

                float[] fArr3 = new float[iB3];
                for (int i10 = 0; i10 < iB3; i10++) {
                    fArr3[i10] = vectorValue2.a(i10);
                }
                fArr[i8] = fArr3;
            } else {
                keyframeInfo.getClass();
                vectorValue4 = keyframeInfo.a;
                float[] fArr4 = new float[iB3];
                for (i2 = 0; i2 < iB3; i2++) {
                    fArr4[i2] = vectorValue4.a(i2);
                }
                fArr[i8] = fArr4;
            }
        }


        this.spline = new f7(this.keyIndices, this.keyTimes,fArr);
    }

    @Override
	public final int p() {
        return this.lastIndex;
    }

    @Override
    public final int n() {
        return 0;
    }

    @Override
	public final tl q(long timeNanos,tl vectorValue,tl vectorValue2,
                                              tl vectorValue3) {
        long lCoerceIn = timeNanos / 1000000L;
        int[] iArr = gm6.a;
        short s = this.lastIndex;
        long j2 = s;
        if (lCoerceIn < 0) {
            lCoerceIn = 0;
        }
        if (lCoerceIn <= j2) {
            j2 = lCoerceIn;
        }
        int i2 = (int) j2;
        hq3 keyframes = this.lookup;

        lm6 keyframeInfo = (lm6)keyframes.b(i2);
        if (keyframeInfo != null) {
            return keyframeInfo.a;
        }
        if (i2 >= s) {
            return vectorValue2;
        }
        if (i2 <= 0) {
            return vectorValue;
        }
        prepareSplines(vectorValue, vectorValue2, vectorValue3);
        tl vectorValue4 = this.cachedStartVector;
        vectorValue4.getClass();
        tl result = vectorValue4;

        if (this.spline != gm6.c) {
            int segment = findSegment(i2);
            float eased = computeEasedTime(segment, i2,  false);
            float[] fArr = this.tangents;
            jr[][] fArr2 = (jr[][]) this.spline.p;
            // f and f2 bound the spline's time range in seconds: the start of the first row's
            // first curve and the end of the last row's first curve.
            int i3 = fArr2.length - 1;
            float f = fArr2[0][0].a;
            float f2 = fArr2[i3][0].b;
            int length = fArr.length;
            // Outside the range, the value is extended linearly from the nearer end: the position
            // there plus the overshoot f5 times each curve's rate term (q/r for curves flagged p,
            // a()/b() otherwise). For a range ending at 1.0 and eased 1.2, f5 = 0.2.
            if (eased < f || eased > f2) {

                if (eased > f2) {
                    f = f2;
                } else {
                    i3 = 0;
                }
                float f5 = eased - f;
                int i8 = 0;
                for (int i9 = 0; i9 < length - 1; i9 += 2) {
                    jr splineCurve2D = fArr2[i3][i8];
                    float q1 = splineCurve2D.q;
                    float r1 = splineCurve2D.r;
                    if (splineCurve2D.p) {

                        float a2 = splineCurve2D.a;
                        float f6 = splineCurve2D.k;
                        float f7 = splineCurve2D.c;
                        fArr[i9] = (f5 * q1) + (ComposerHelper.e(splineCurve2D.e, f7, (f - a2) * f6, f7));
                        float e2 = ComposerHelper.e(splineCurve2D.f, splineCurve2D.d, (f - splineCurve2D.a) * splineCurve2D.k, splineCurve2D.d);
                        fArr[i9 + 1] = (f5 * r1) + e2;
                    } else {
                        splineCurve2D.c(f);
                        fArr[i9] = (splineCurve2D.a() * f5) + (splineCurve2D.n * splineCurve2D.h + q1);
                        fArr[i9 + 1] = (splineCurve2D.b() * f5) + (splineCurve2D.o * splineCurve2D.i + r1);
                    }
                    i8++;
                }
            } else {
                // Inside the range, rows are scanned in order and the first row with a curve
                // ending at or after the time supplies the positions; once z is set, later rows
                // are ignored.
                boolean z = false;
                for (int row = 0; row < fArr2.length; row++) {
                    int i5 = 0;
                    for (int i10 = 0; i10 < length - 1; i10 += 2) {
                        jr splineCurve2D2 = fArr2[row][i5];

                        if (eased <= splineCurve2D2.b) {

                            if (splineCurve2D2.p) {

                                float a5 = (eased - splineCurve2D2.a) * splineCurve2D2.k;
                                float f10 = splineCurve2D2.c;
                                fArr[i10] = ComposerHelper.e(splineCurve2D2.e, f10, a5, f10);
                                float e3 = ComposerHelper.e(splineCurve2D2.f, splineCurve2D2.d, (eased - splineCurve2D2.a) * splineCurve2D2.k,
                                        splineCurve2D2.d);
                                fArr[i10 + 1] = e3;
                            } else {
                                splineCurve2D2.c(eased);
                                fArr[i10] = splineCurve2D2.q + (splineCurve2D2.n * splineCurve2D2.h);
                                fArr[i10 + 1] = splineCurve2D2.r + (splineCurve2D2.o * splineCurve2D2.i);
                            }
                            z = true;
                        }
                        i5++;
                    }
                    if (z) {
                        break;
                    }
                }
            }

            int iB = fArr.length;
            for (int i11 = 0; i11 < iB; i11++) {
                result.e(i11, fArr[i11]);
            }
        } else {
            int segment2 = findSegment(i2);
            float eased2 = computeEasedTime(segment2, i2, true);
            float f11 = 1.0f - eased2;

            gq3 stopList = this.stops;

            lm6 keyframeInfo2 = (lm6)this.lookup.b(stopList.c(segment2));
            if (keyframeInfo2 != null) {
                tl startValue = keyframeInfo2.a;
                if (startValue != null) {
                    vectorValue = startValue;
                }
            }
            lm6 keyframeInfo3 = (lm6)this.lookup.b(stopList.c(segment2 + 1));
            tl vectorValue5 = keyframeInfo3 != null ? keyframeInfo3.a : null;
            if (vectorValue5 == null) {
                vectorValue5 = vectorValue2;
            }
            int iB2 = result.b();
            for (int i12 = 0; i12 < iB2; i12++) {
                result.e(i12, vectorValue5.a(i12) * eased2 + (vectorValue.a(i12) * f11));
            }
        }
        return result;
    }

    @Override
	public final tl h(
            long j3, tl vectorValue, tl vectorValue2,
            tl vectorValue3) {
        tl vectorValue4;
        long j4 = j3 / 1000000L;
        int[] iArr = gm6.a;
        long j5 = this.lastIndex;
        if (j4 < 0) {
            j4 = 0;
        }
        if (j4 <= j5) {
            j5 = j4;
        }
        if (j5 < 0) {
            return vectorValue3;
        }

        prepareSplines(vectorValue, vectorValue2, vectorValue3);
        vectorValue4 = this.cachedEndVector;
        vectorValue4.getClass();
        tl result = vectorValue4;

        if (this.spline != gm6.c) {
            int i3 = (int) j5;
            int iFindSegment = findSegment(i3);
            float fComputeEasedTime = computeEasedTime(iFindSegment, i3, false);
            float[] fArr = this.values;

            jr[][] fArr2 = (jr[][]) this.spline.p;
            float f = fArr2[0][0].a;
            float f2 = fArr2[fArr2.length - 1][0].b;
            // Unlike q(), times outside the spline range are pinned to its ends rather than
            // extended, so the rate at the nearer end is returned.
            if (fComputeEasedTime < f) {
                fComputeEasedTime = f;
            }
            if (fComputeEasedTime > f2) {
                fComputeEasedTime = f2;
            }
            int length = fArr.length;
            boolean z = false;
            for (int i4 = 0; i4 < fArr2.length; i4++) {
                int i5 = 0;
                for (int i6 = 0; i6 < length - 1; i6 += 2) {
                    jr splineCurve2D = fArr2[i4][i5];

                    // For p-flagged curves the rate is the constant q/r pair; other curves are
                    // first placed with c(t) and then report a()/b().
                    if (fComputeEasedTime <= splineCurve2D.b) {

                        if (splineCurve2D.p) {
                            fArr[i6] = splineCurve2D.q;
                            fArr[i6 + 1] = splineCurve2D.r;
                        } else {
                            splineCurve2D.c(fComputeEasedTime);
                            fArr[i6] = splineCurve2D.a();
                            fArr[i6 + 1] = splineCurve2D.b();
                        }
                        z = true;
                    }
                    i5++;
                }
                if (z) {
                    break;
                }
            }

            int iB = fArr.length;
            for (int i7 = 0; i7 < iB; i7++) {
                result.e(i7, fArr[i7]);
            }
            return result;
        }

        tl previousValue = q(
                (j5 - 1) * 1000000, vectorValue, vectorValue2, vectorValue3);
        int iB2 = previousValue.b();
        for (int i8 = 0; i8 < iB2; i8++) {
            result.e(i8, previousValue.a(i8));
        }
        tl currentValue = q(j5 * 1000000,
                vectorValue, vectorValue2, vectorValue3);
        for (int i8 = 0; i8 < iB2; i8++) {
            result.e(i8,
                    (result.a(i8) - currentValue.a(i8)) * 1000.0f);
        }
        return result;
    }
}
