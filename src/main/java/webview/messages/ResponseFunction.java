/*
 * Maps one argument to a result picked by a case index fixed at construction. Some cases return a
 * shared constant or null, one builds a value from the default factory, and the fallback narrows a
 * context element to a job element.
 */
package webview.messages;

import base.Outcome;
import base.VoidResult;
import checks.ArgumentChecks;
import contexts.ContextElement;
import functions.UnaryFunction;
import jobs.JobElement;
import providers.Factories;
import registry.RegisteredType;
import results.DefaultValues;

/** Single-argument callback whose behaviour is selected by {@code caseIndex}. */
public final class ResponseFunction implements UnaryFunction {
    /**
     * Selects the branch in invoke; any value other than 0 through 7, including a negative one,
     * takes the default branch.
     */
    public final int caseIndex;

    public ResponseFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // The cast throws ClassCastException when the argument is not an Outcome, so case
                // 0 accepts only outcome values.
                Outcome outcome = (Outcome) obj;
                int i = ProxyInstance.TYPE_ID;
                return VoidResult.INSTANCE;
            case 1:
                return null;
            case 2:
                int i2 = ProxyCallbacks.TYPE_ID;
                return null;
            case 3:
                int i3 = WebViewClientImpl.TYPE_ID;
                return null;
            case 4:
                int i4 = ProxyHost.TYPE_ID;
                return null;
            case 5:
                return DefaultValues.EMPTY;
            case 6:
                int i5 = RegisteredType.TYPE_ID;
                return VoidResult.INSTANCE;
            case 7:
                // A null argument is rejected before the factory is called, even though the
                // argument itself is never passed on.
                ArgumentChecks.requireNonNull("it", obj);
                return Factories.DEFAULT.invoke();
            default:
                ContextElement element = (ContextElement) obj;
                // A JobElement comes back as the same object; any other element yields null. A
                // null argument also yields null, because the cast succeeds and instanceof is
                // false.
                if (element instanceof JobElement) {
                    return (JobElement) element;
                }
                return null;
        }
    }
}
