/*
 * Empty interface declaring no methods; implementing it adds no behavior.
 */
package app.adapter;

public interface MarkerInterface {
}
