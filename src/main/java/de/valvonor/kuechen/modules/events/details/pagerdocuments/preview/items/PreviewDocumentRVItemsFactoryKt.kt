package de.valvonor.kuechen.modules.events.details.pagerdocuments.preview.items
