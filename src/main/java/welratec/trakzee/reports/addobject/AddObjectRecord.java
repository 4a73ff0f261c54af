package welratec.trakzee.reports.addobject;

public abstract class AddObjectRecord {
}
