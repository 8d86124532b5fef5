// Stand-in for MagicIndicator's FragmentContainerHelper (not served on Maven Central): only the
// position lookup, which extends the tab row by whole tab widths past either end.
package net.lucode.hackware.magicindicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class FragmentContainerHelper {
    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        if (index >= 0 && index < positionDataList.size()) {
            return positionDataList.get(index);
        }
        int offset;
        PositionData reference;
        if (index < 0) {
            offset = index;
            reference = positionDataList.get(0);
        } else {
            offset = index - positionDataList.size() + 1;
            reference = positionDataList.get(positionDataList.size() - 1);
        }
        int dx = offset * reference.width();
        PositionData result = new PositionData();
        result.mLeft = reference.mLeft + dx;
        result.mTop = reference.mTop;
        result.mRight = reference.mRight + dx;
        result.mBottom = reference.mBottom;
        result.mContentLeft = reference.mContentLeft + dx;
        result.mContentTop = reference.mContentTop;
        result.mContentRight = reference.mContentRight + dx;
        result.mContentBottom = reference.mContentBottom;
        return result;
    }
}
