/*
 * Pairs a priority with a cancellable continuation that can be replaced later; equality and hash
 * cover both.
 */
package app.cache2;

public final class QueueElement {
    public kotlinx.coroutines.CancellableContinuation continuation;
    public final double priority;

    public QueueElement(double priorityDsc, kotlinx.coroutines.CancellableContinuation continuation) {
        this.priority = priorityDsc;
        this.continuation = continuation;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof QueueElement)) {
            return false;
        }
        QueueElement that = (QueueElement) object;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Double.compare(this.priority, that.priority) == 0 && mm.h_2.d(this.continuation, that.continuation);
    }

    public int hashCode() {
        long bits = Double.doubleToLongBits(this.priority);
        // The priority part matches Double.hashCode and is multiplied by 31; a null continuation
        // adds 0.
        return (int) (bits ^ (bits >>> 32)) * 31 + (this.continuation == null ? 0 : this.continuation.hashCode());
    }

    public String toString() {
        double d = this.priority;
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        return "QueueElement(priorityDsc=" + d + ", continuation=" + continuation + ")";
    }
}
