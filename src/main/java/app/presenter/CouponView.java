/*
 * Empty view interface; implementers need not provide any methods.
 */
package app.presenter;

public interface CouponView {
}
