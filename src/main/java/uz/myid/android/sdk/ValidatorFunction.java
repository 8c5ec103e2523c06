/*
 * Adapts a fluent validator into a raw java.util.function.Function. The constructor fixes a
 * validator and a result transform, and neither can change afterwards. Each apply call hands both,
 * with its argument, to AbstractValidator's static a method and returns whatever that gives back.
 */
package uz.myid.android.sdk;

import br.com.fluentvalidator.AbstractValidator;
import br.com.fluentvalidator.transform.ValidationResultTransform;

import java.util.function.Function;

public final class ValidatorFunction implements Function {
    /**
     * Public, unlike the transform, which only apply reads.
     */
    public final AbstractValidator validator;
    private final ValidationResultTransform resultTransform;

    public ValidatorFunction(AbstractValidator abstractValidator, ValidationResultTransform validationResultTransform) {
        this.validator = abstractValidator;
        this.resultTransform = validationResultTransform;
    }

    @Override
    public final Object apply(Object obj) {
        // The validator and result transform stored at construction are passed on every call.
        return AbstractValidator.a(this.validator, this.resultTransform, obj);
    }
}
