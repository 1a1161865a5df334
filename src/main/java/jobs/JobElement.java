package jobs;

import contexts.ContextElement;

/** Marker for the context element that is a job. */
public interface JobElement extends ContextElement {
}
