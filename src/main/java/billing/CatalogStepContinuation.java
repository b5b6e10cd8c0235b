/*
 * Holds the suspended state of ProductAboutCollector.run. The collector, scope, catalog, iterator
 * and product fields keep values across suspension points, and label records the step to resume.
 * result takes the value the suspended call resumed with, and invokeSuspend re-enters run with
 * this object.
 */
package billing;

import app.audiobook.BookProduct;
import app.catalog.Catalog;
import app.functional.BinaryFunction;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CatalogStepContinuation extends ContinuationImpl {
    public ProductAboutCollector collector;
    public BinaryFunction scope;
    public Catalog catalog;
    public Iterator iterator;
    public BookProduct product;
    public Object result;
    public int label;
    public final ProductAboutCollector owner;

    public CatalogStepContinuation(ProductAboutCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the state machine resumes instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return owner.run(null, null, null, null, null, null, this);
    }
}
