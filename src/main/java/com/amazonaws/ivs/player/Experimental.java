/*
 * Lets a feature report which Experiment describes it.
 */
package com.amazonaws.ivs.player;

/**
 * A feature that is itself an experiment.
 */
public interface Experimental {
    Experiments.Experiment getDescription();
}
