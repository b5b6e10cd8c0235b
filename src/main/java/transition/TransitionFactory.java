/*
 * Contract for building a Transition from a target and a result; NONE shares one
 * InstantTransitionFactory.
 */
package transition;

import ui.support.Target;

import result.ImageResult;

public interface TransitionFactory {

    InstantTransitionFactory NONE = new InstantTransitionFactory();

    Transition create(Target target, ImageResult result);
}
