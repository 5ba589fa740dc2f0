/*
 * Callback that converts its argument to an int, reads that element of the held list and returns
 * null; both modes do the same.
 */
package app.dance.ui;

import functions.Callback1;

import intrinsics.LambdaBase;

import java.util.List;

public final class ListIndexCallback extends LambdaBase implements Callback1 {

    public final int mode;
    public final List list;

    public ListIndexCallback(int mode, List list) {
        super(1);
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final Object invoke(Object object) {
        switch (mode) {
            case 0:
                int frameIndex = ((Number) object).intValue();
                // An index outside the list throws IndexOutOfBoundsException from get. A
                // non-Number argument fails the cast first.
                list.get(frameIndex);
                return null;
            default:
                int figureIndex = ((Number) object).intValue();
                list.get(figureIndex);
                return null;
        }
    }
}
