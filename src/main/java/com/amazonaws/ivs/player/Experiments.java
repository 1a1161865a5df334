/*
 * Stores at most one assignment per Experiment in an EnumMap; assign adds or replaces it, and the
 * three getters each read one field, all returning null when nothing was assigned.
 */
package com.amazonaws.ivs.player;

import java.util.EnumMap;

/**
 * The experiments this device takes part in: for each one its assigned group, version and type.
 */
public class Experiments {

    public enum Experiment {
        /**
         * The id is the text form of the experiment and is kept apart from the constant name.
         */
        ANDROID_GPU("android_gpu");

        public final String id;

        Experiment(String id) {
            this.id = id;
        }
    }

    private static final class Assignment {
        final String group;
        final int version;
        final String type;

        Assignment(String group, int version, String type) {
            this.group = group;
            this.version = version;
            this.type = type;
        }
    }

    private final EnumMap<Experiment, Assignment> assignments = new EnumMap<>(Experiment.class);

    public void assign(Experiment experiment, String group, int version, String type) {
        // A second assign for the same experiment replaces the first; nothing is merged.
        assignments.put(experiment, new Assignment(group, version, type));
    }

    /**
     * Null when the experiment has no assignment; so are getVersion and getType.
     */
    public String getAssignedGroup(Experiment experiment) {
        Assignment assignment = assignments.get(experiment);
        return assignment == null ? null : assignment.group;
    }

    public Integer getVersion(Experiment experiment) {
        Assignment assignment = assignments.get(experiment);
        // The int version is boxed; null here means unassigned and never stands for version 0.
        return assignment == null ? null : assignment.version;
    }

    public String getType(Experiment experiment) {
        Assignment assignment = assignments.get(experiment);
        return assignment == null ? null : assignment.type;
    }
}
