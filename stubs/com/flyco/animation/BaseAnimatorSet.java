// Stand-in for FlycoAnimation (com.flyco.animation, not served by any registry): the type of a
// dialog's show/dismiss animation. The FlycoDialog stand-ins play no animations.
package com.flyco.animation;

public abstract class BaseAnimatorSet {
}
