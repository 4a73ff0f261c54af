package welratec.trakzee.reports.addobject;

public abstract class AddObjectModel {
}
