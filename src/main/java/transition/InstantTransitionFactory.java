/*
 * Hands out a new InstantTransition for every result; all instances are equal, and hashCode comes
 * from the class object, so equal instances hash alike.
 */
package transition;

import ui.support.Target;

import result.ImageResult;

public final class InstantTransitionFactory implements TransitionFactory {

    @Override
    public Transition create(Target target, ImageResult result) {
        return new InstantTransition(target, result);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InstantTransitionFactory;
    }

    @Override
    public int hashCode() {
        return InstantTransitionFactory.class.hashCode() | 0;
    }
}
