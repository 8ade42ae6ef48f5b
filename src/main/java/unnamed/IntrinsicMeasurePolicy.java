/*
 * Derives the four intrinsic sizes from the single measure method. Each default method copies the
 * nested measurables, a list of groups, and wraps every item in an IntrinsicMeasurableWrapper
 * tagged with min or max and width or height. It then calls measure under an IntrinsicScope that
 * keeps the caller's layout direction, with constraints built from the known dimension, and reads
 * the other dimension from the result. The outer list must be an ArrayList and each group a List,
 * or the casts throw.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface IntrinsicMeasurePolicy {
    MeasureOutcome measure(MeasureScope2 measureScope, List list, long constraints);

    /**
     * Minimum height for a given width: items are tagged Min and Height, the constraints carry the
     * width, and the result's height is returned.
     */
    default int minIntrinsicHeight(MeasuringScope scope, List measurables, int width) {
        ArrayList groups = (ArrayList) measurables;
        ArrayList wrappedGroups = new ArrayList(groups.size());
        int size = groups.size();
        for (int index = 0; index < size; index++) {
            List group = (List) groups.get(index);
            // Each group is copied into a new list of wrappers, so the caller's lists are not
            // modified.
            ArrayList wrapped = new ArrayList(group.size());
            int groupSize = group.size();
            for (int itemIndex = 0; itemIndex < groupSize; itemIndex++) {
                wrapped.add(new IntrinsicMeasurableWrapper((MeasurableItem) group.get(itemIndex), MinMax.Min, WidthHeight.Height, (byte) 0));
            }
            wrappedGroups.add(wrapped);
        }
        return measure(new IntrinsicScope(scope, scope.getLayoutDirection()), wrappedGroups, ConstraintMath.createConstraints(0, width, 0, 0, 13)).getHeight();
    }

    /**
     * Maximum width for a given height: items are tagged Max and Width, the height goes into the
     * constraints, and the result's width is returned.
     */
    default int maxIntrinsicWidth(MeasuringScope scope, List measurables, int height) {
        ArrayList groups = (ArrayList) measurables;
        ArrayList wrappedGroups = new ArrayList(groups.size());
        int size = groups.size();
        for (int index = 0; index < size; index++) {
            List group = (List) groups.get(index);
            ArrayList wrapped = new ArrayList(group.size());
            int groupSize = group.size();
            for (int itemIndex = 0; itemIndex < groupSize; itemIndex++) {
                wrapped.add(new IntrinsicMeasurableWrapper((MeasurableItem) group.get(itemIndex), MinMax.Max, WidthHeight.Width, (byte) 0));
            }
            wrappedGroups.add(wrapped);
        }
        return measure(new IntrinsicScope(scope, scope.getLayoutDirection()), wrappedGroups, ConstraintMath.createConstraints(0, 0, 0, height, 7)).getWidth();
    }

    /**
     * Uses the same constraints as minIntrinsicHeight; only the Max tag differs.
     */
    default int maxIntrinsicHeight(MeasuringScope scope, List measurables, int width) {
        ArrayList groups = (ArrayList) measurables;
        ArrayList wrappedGroups = new ArrayList(groups.size());
        int size = groups.size();
        for (int index = 0; index < size; index++) {
            List group = (List) groups.get(index);
            ArrayList wrapped = new ArrayList(group.size());
            int groupSize = group.size();
            for (int itemIndex = 0; itemIndex < groupSize; itemIndex++) {
                wrapped.add(new IntrinsicMeasurableWrapper((MeasurableItem) group.get(itemIndex), MinMax.Max, WidthHeight.Height, (byte) 0));
            }
            wrappedGroups.add(wrapped);
        }
        return measure(new IntrinsicScope(scope, scope.getLayoutDirection()), wrappedGroups, ConstraintMath.createConstraints(0, width, 0, 0, 13)).getHeight();
    }

    /**
     * Mirrors maxIntrinsicWidth, with items tagged Min instead of Max.
     */
    default int minIntrinsicWidth(MeasuringScope scope, List measurables, int height) {
        ArrayList groups = (ArrayList) measurables;
        ArrayList wrappedGroups = new ArrayList(groups.size());
        int size = groups.size();
        for (int index = 0; index < size; index++) {
            List group = (List) groups.get(index);
            ArrayList wrapped = new ArrayList(group.size());
            int groupSize = group.size();
            for (int itemIndex = 0; itemIndex < groupSize; itemIndex++) {
                wrapped.add(new IntrinsicMeasurableWrapper((MeasurableItem) group.get(itemIndex), MinMax.Min, WidthHeight.Width, (byte) 0));
            }
            wrappedGroups.add(wrapped);
        }
        return measure(new IntrinsicScope(scope, scope.getLayoutDirection()), wrappedGroups, ConstraintMath.createConstraints(0, 0, 0, height, 7)).getWidth();
    }
}
