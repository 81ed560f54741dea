/*
 * Marker interface with no methods; BaseError holds one as each error's descriptor.
 */
package app.callback.error;

public interface ErrorDetails {
}
