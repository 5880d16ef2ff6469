/*
 * Lets a list adapter pass a tapped row's item back to its owner.
 */
package smartcard.recharge.list;

public interface OnItemSelectedListener<T> {
    void select(T item);
}
