// Stand-in for the IronSource mediation SDK: logger.IronSourceError.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
