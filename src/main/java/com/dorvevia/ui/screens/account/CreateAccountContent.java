/*
 * Bundles everything the account-creation form needs and hands it, together with the a0_2 argument
 * of each call, to a single builder. That includes the required-field list, coroutine scope,
 * scroll state, modifier, keyboard controller, nine field state holders, a submit callback and a
 * password flag. There is no index, so every instance makes the same call. The constructor
 * parameters, the field declarations and the forwarding call each list these values in a different
 * order, so a new value must be threaded through all three consistently.
 */
package com.dorvevia.ui.screens.account;

import java.util.List;

import n0.f1_2;

import kotlinx.coroutines.CoroutineScope;

import y.a0_2;
import y.i0;

public final class CreateAccountContent implements fn.k_2 {
    public final f1_2 $agreementState$delegate;
    public final f1_2 $birthDateState$delegate;
    public final f1_2 $countryState$delegate;
    public final f1_2 $emailState$delegate;
    public final f1_2 $genderState$delegate;
    public final f1_2 $languageState$delegate;
    public final d1.e_2 $modifier;
    public final f1_2 $nameState$delegate;
    public final fn.s_2 $onSubmit;
    public final boolean $passwordSupported;
    public final f1_2 $phoneState$delegate;
    public final List $requiredFields;
    public final i0 $scrollState;
    public final CoroutineScope $scope;
    public final f1_2 $addressState$delegate;
    public final x0.v_2 $keyboardController;

    /**
     * The submit callback is an fn.s_2, the seven-argument interface that CreateAccountArgsAdapter
     * implements, so an instance of that adapter can be passed here.
     */
    public CreateAccountContent(List requiredFields, CoroutineScope scope, i0 scrollState, d1.e_2 modifier, f1_2 nameState, f1_2 emailState, f1_2 phoneState, x0.v_2 keyboardController, f1_2 birthDateState, f1_2 genderState, f1_2 addressState, f1_2 countryState, f1_2 languageState, f1_2 agreementState, fn.s_2 onSubmit, boolean passwordSupported) {
        this.$requiredFields = requiredFields;
        this.$scope = scope;
        this.$scrollState = scrollState;
        this.$modifier = modifier;
        this.$nameState$delegate = nameState;
        this.$emailState$delegate = emailState;
        this.$phoneState$delegate = phoneState;
        this.$keyboardController = keyboardController;
        this.$birthDateState$delegate = birthDateState;
        this.$genderState$delegate = genderState;
        this.$addressState$delegate = addressState;
        this.$countryState$delegate = countryState;
        this.$languageState$delegate = languageState;
        this.$agreementState$delegate = agreementState;
        this.$onSubmit = onSubmit;
        this.$passwordSupported = passwordSupported;
    }

    @Override
    public final Object invoke(Object p1) {
        // Arguments go to the builder by position. Ten of them share the type f1_2, so swapping
        // two holders would still compile but would hand the wrong field state to the builder.
        return CreateAccountViewKt.createAccountViewRestart$lambda5$ExpandableView(this.$requiredFields, this.$scope, this.$scrollState, this.$modifier, this.$nameState$delegate, this.$emailState$delegate, this.$phoneState$delegate, this.$keyboardController, this.$birthDateState$delegate, this.$genderState$delegate, this.$addressState$delegate, this.$countryState$delegate, this.$languageState$delegate, this.$agreementState$delegate, this.$onSubmit, this.$passwordSupported, (a0_2) p1);
    }
}
