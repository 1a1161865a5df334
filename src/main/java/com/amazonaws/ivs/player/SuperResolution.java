/*
 * Feature under the key "superResolution" whose flag follows the ANDROID_GPU group assignment.
 */
package com.amazonaws.ivs.player;

/**
 * Video upscaling on the GPU, on while the device is in the ANDROID_GPU experiment's treatment group.
 */
public class SuperResolution<T> extends IVSFeature<T> {
    static final String KEY = "superResolution";
    static final String GROUP_TREATMENT = "treatment";

    public SuperResolution(T settings) {
        super(KEY, settings);
    }

    @Override
    public void overrideWith(Experiments experiments) {
        // Calling equals on the constant makes a null group, meaning no assignment, give false.
        isEnabled = GROUP_TREATMENT.equals(experiments.getAssignedGroup(Experiments.Experiment.ANDROID_GPU));
    }
}
