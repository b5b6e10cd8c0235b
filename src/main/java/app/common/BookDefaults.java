/*
 * Extends ApiPurchaseRequest and adds one constant, DEFAULT, equal to zero.
 */
package app.common;

import app.data.query.ApiPurchaseRequest;

public interface BookDefaults extends ApiPurchaseRequest {
    int DEFAULT = 0;
}
