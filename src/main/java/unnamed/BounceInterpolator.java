/*
 * Maps animation progress through a curve chosen by mode. Mode 0 is the identity; the other modes
 * use a bounce built from four parabolic arcs, either as is or mirrored in time and value. The
 * constructor sets mode 0.
 */
package unnamed;

import android.animation.TimeInterpolator;

public final class BounceInterpolator implements TimeInterpolator{
    public final int mode;

    public BounceInterpolator(){
        this.mode = 0;
    }

    @Override
    public final float getInterpolation(float input){
        switch(this.mode){
            case 0 ->{
                return input;
            }
            case 1 ->{
                // Mode 1 runs the same arcs on 1 - input and returns 1 minus the result, so input
                // 0 maps to 0 and input 1 maps to 1.
                float times = 1 - input;
                if(times < 1 / 2.75f){
                    times = 7.5625f * times * times;
                } else if(times < 2 / 2.75f){
                    times = 7.5625f * (times -= (1.5f / 2.75f)) * times + .75f;
                } else if(times < 2.5f / 2.75f){
                    times = 7.5625f * (times -= (2.25f / 2.75f)) * times + .9375f;
                } else {
                    times = 7.5625f * (times -= (2.625f / 2.75f)) * times + .984375f;
                }
                return 1 - times;
            }
            default ->{
                // Input 0.2 falls in the first arc and gives 7.5625 × 0.04 = 0.3025. Input 1 falls
                // in the last arc and gives exactly 1.
                if(input < 1 / 2.75f){
                    return 7.5625f * input * input;
                }

                float times;
                if(input < 2 / 2.75f){
                    times = 7.5625f * (input -= (1.5f / 2.75f)) * input + .75f;
                } else if(input < 2.5f / 2.75f){
                    times = 7.5625f * (input -= (2.25f / 2.75f)) * input + .9375f;
                } else {
                    times = 7.5625f * (input -= (2.625f / 2.75f)) * input + .984375f;
                }
                return times;
            }
        }
    }
}
