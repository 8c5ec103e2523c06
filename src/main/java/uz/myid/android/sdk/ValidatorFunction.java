package uz.myid.android.sdk;

import br.com.fluentvalidator.AbstractValidator;
import br.com.fluentvalidator.transform.ValidationResultTransform;

import java.util.function.Function;

/**
 * Raw Function, so apply takes and returns Object; the result is whatever the validator's static a
 * call returns.
 */
public final class ValidatorFunction implements Function {
    public final AbstractValidator validator;

    public ValidatorFunction(AbstractValidator abstractValidator, ValidationResultTransform validationResultTransform) {
        this.validator = abstractValidator;
    }

    @Override
    public final Object apply(Object obj) {
        // The validator stored at construction is passed on every call, with null as the middle
        // argument.
        return AbstractValidator.a(this.validator, null, obj);
    }
}
