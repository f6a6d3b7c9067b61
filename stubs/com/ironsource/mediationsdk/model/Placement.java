// Stand-in for the IronSource mediation SDK: model.Placement.
package com.ironsource.mediationsdk.model;

public class Placement {
}
