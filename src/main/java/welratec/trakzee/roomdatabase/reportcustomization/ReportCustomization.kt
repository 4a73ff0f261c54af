/*
 * Declares an empty class with no fields, annotations or behaviour.
 */
package welratec.trakzee.roomdatabase.reportcustomization

class ReportCustomization
