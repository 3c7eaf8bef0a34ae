// Stand-in for FML's marker of events that are posted on the mod bus.
package net.neoforged.fml.event;

public interface IModBusEvent {}
