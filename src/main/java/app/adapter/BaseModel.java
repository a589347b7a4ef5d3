/*
 * Empty abstract base that data repositories such as CouponViewState extend; it carries no state
 * or behavior of its own.
 */
package app.adapter;

public abstract class BaseModel{

}
